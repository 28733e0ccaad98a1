/*
 * Hands the KeyModule's constant true to Dagger through one stateless factory shared by every
 * caller of create.
 */
package com.selvemex.tv.presentation.screens.auth;

import dagger.internal.Factory;

public final class ActivationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ActivationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return ActivationViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * The JVM initializes this when InstanceHolder is first loaded on the first getInstance call,
     * so no locking is needed.
     */
    private static final ActivationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ActivationViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static ActivationViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
