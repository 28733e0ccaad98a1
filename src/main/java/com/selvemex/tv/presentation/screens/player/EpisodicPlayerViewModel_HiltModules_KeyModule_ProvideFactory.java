/*
 * Supplies the Boolean key marker from KeyModule.provide through a factory that has one shared
 * instance, which the holder class creates on the first call to create.
 */
package com.selvemex.tv.presentation.screens.player;

import di.Factory;

public final class EpisodicPlayerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EpisodicPlayerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return EpisodicPlayerViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * The holder class defers creating the instance until getInstance first runs, and relies on
     * JVM class initialization to make that creation thread-safe.
     */
    private static final EpisodicPlayerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EpisodicPlayerViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static EpisodicPlayerViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
