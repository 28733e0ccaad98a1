package com.selvemex.tv.presentation.screens.splash;

/**
 * Supplies the key-set entry for SplashViewModel; get() boxes the primitive boolean result.
 */
public final class SplashViewModel_HiltModules_KeyModule_ProvideFactory implements t3.c_2 {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SplashViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SplashViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the shared instance is built only when create() is first called and reused after
   * that.
   */
  public static final class InstanceHolder {
    private static final SplashViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SplashViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
