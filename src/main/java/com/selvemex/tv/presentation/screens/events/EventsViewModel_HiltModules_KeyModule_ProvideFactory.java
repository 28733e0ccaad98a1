/*
 * Supplies the KeyModule's boolean through a factory, which always returns true by delegating to
 * KeyModule.provide. One instance lives in InstanceHolder and is created when that holder class
 * first loads. create returns that instance and never builds a new one.
 */
package com.selvemex.tv.presentation.screens.events;

public final class EventsViewModel_HiltModules_KeyModule_ProvideFactory implements t3.c_2 {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EventsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static boolean provide() {
    return EventsViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final EventsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EventsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static EventsViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
