/*
 * The component supplier the v3 Application hands to its component manager, chosen by kind. Kind 6
 * builds the application's dependency graph over an ApplicationContextModule of the application
 * it captured; the manager calls it once, on first use. No other kind is handed to a manager.
 */
package app.coil.fetch;

import android.app.Application;

import app.di2.AppDependencyGraph;

import dagger.hilt.android.internal.managers.ComponentSupplier;

public final class ComponentFactory implements ComponentSupplier {
  public final int kind;
  public final Object captured;

  public ComponentFactory(int kind, Object captured) {
    this.kind = kind;
    this.captured = captured;
  }

  @Override
  public Object get() {
    if (kind == 6) {
      return new AppDependencyGraph(new e3.a_2((Application) captured));
    }
    throw new AssertionError(kind);
  }
}
