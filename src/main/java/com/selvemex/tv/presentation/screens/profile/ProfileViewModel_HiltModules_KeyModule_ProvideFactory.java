/*
 * Exposes KeyModule.provide() as an InstanceFactory; because the factory holds no state, create()
 * returns one shared instance kept in a nested holder class.
 */
package com.selvemex.tv.presentation.screens.profile;

import inject.InstanceFactory;

public final class ProfileViewModel_HiltModules_KeyModule_ProvideFactory implements InstanceFactory {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static boolean provide() {
    return ProfileViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder's static field is initialized when instance() first loads this class, which the JVM
   * does once and thread-safely.
   */
  public static final class InstanceHolder {
    private static final ProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static ProfileViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
