/*
 * Factory around KeyModule.provide, exposed as a single instance through InstanceHolder, so every
 * create() returns the same object, which holds no state.
 */
package com.selvemex.tv.presentation.screens.series;

import dagger.internal.Factory;

public final class SeriesDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Always yields true, because provide() delegates to KeyModule.provide, which returns that
    // constant.
    return provide();
  }

  public static SeriesDetailViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return SeriesDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is built when this nested class is first initialized, and the JVM makes
   * that initialization thread-safe without locking.
   */
  public static final class InstanceHolder {
    private static final SeriesDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SeriesDetailViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}

    public static SeriesDetailViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
