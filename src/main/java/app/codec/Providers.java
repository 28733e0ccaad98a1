/*
 * Makes the application graph's numbered providers: each id gets a SwitchingProvider over the
 * graph, held through Dagger's double check, so the object an id names is built once, on first
 * get(), and then shared for the life of the application.
 */
package app.codec;

import app.di2.AppDependencyGraph;
import app.di2.SwitchingProvider;

public final class Providers {
  private Providers() {}

  public static jd.c_2 forId(AppDependencyGraph graph, int id) {
    return jd.a_2.a(new SwitchingProvider(graph, id));
  }
}
