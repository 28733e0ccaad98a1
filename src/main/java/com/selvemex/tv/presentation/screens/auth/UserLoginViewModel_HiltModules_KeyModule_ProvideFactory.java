/*
 * Hands out one shared factory whose get() returns the key-set entry from
 * UserLoginViewModel_HiltModules.KeyModule, which is always true.
 */
package com.selvemex.tv.presentation.screens.auth;

public final class UserLoginViewModel_HiltModules_KeyModule_ProvideFactory implements t3.c_2 {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UserLoginViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UserLoginViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building INSTANCE until create() first reads it, and every later call
   * returns that same object.
   */
  public static final class InstanceHolder {
    private static final UserLoginViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserLoginViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
