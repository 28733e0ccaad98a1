/*
 * The application's injector interface on the generated graph (AlsaRioApplication's members
 * injector entry point). BaseApplication reaches the graph through it and copies the services
 * into the application's fields itself, so it declares no methods.
 */
package app.di2;

public interface ModuleRegistry {
}
