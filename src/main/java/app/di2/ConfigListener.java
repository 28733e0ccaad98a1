/*
 * MainActivity's injector interface on the activity component (FlagsProvider implements it).
 * MainActivityInjector reaches the graph through it and copies the services into the activity's
 * fields itself, so it declares no methods.
 */
package app.di2;

public interface ConfigListener {
}
