/*
 * Supplies the key-set flag for SeasonDetailViewModel by delegating to
 * SeasonDetailViewModel_HiltModules.KeyModule.provide, which returns true.
 */
package com.selvemex.tv.presentation.screens.season;

import inject.InstanceFactory;

public final class SeasonDetailViewModel_HiltModules_KeyModule_ProvideFactory implements InstanceFactory {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * The factory holds no state, so create returns one shared instance kept in InstanceHolder.
   */
  public static SeasonDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return SeasonDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers creating INSTANCE until create first touches it.
   */
  public static final class InstanceHolder {
    private static final SeasonDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SeasonDetailViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static SeasonDetailViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
