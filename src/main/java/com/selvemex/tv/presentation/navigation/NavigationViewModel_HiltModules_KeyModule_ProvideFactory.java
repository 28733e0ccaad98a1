/*
 * Exposes the key module's provide result through a factory whose one shared instance lives in
 * InstanceHolder. get, create and provide all lead to KeyModule.provide, which returns true.
 */
package com.selvemex.tv.presentation.navigation;

public final class NavigationViewModel_HiltModules_KeyModule_ProvideFactory implements t3.c_2 {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NavigationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return NavigationViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first loaded, so create returns this same object every time.
     */
    private static final NavigationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NavigationViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static NavigationViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
