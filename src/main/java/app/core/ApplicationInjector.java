/*
 * The injector interface the generated application graph carries for the v3 broadcast receivers
 * (KioskBootReceiver reads its store straight from the graph's numbered provider), so it declares
 * no methods.
 */
package app.core;

public interface ApplicationInjector {
}
