/*
 * Exposes KeyModule's constant true as a factory. get() and provide() both delegate to
 * KeyModule.provide(). create() returns the single instance held by InstanceHolder, which the JVM
 * initializes on first access, so every caller receives the same factory object.
 */
package com.selvemex.tv.presentation.screens.category;

public final class CategoryViewModel_HiltModules_KeyModule_ProvideFactory implements t3.c_2 {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CategoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return CategoryViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final CategoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CategoryViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static CategoryViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
