/*
 * Supplies the KeyModule's constant key-set value to Dagger through one shared stateless factory.
 * The holder class creates it the first time create is called and returns it on every later call.
 */
package com.selvemex.tv.presentation.player;

import dagger.internal.Factory;

public final class AdvancedPlayerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive from provide, which only forwards to KeyModule.
    return provide();
  }

  public static AdvancedPlayerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return AdvancedPlayerViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final AdvancedPlayerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AdvancedPlayerViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static AdvancedPlayerViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
