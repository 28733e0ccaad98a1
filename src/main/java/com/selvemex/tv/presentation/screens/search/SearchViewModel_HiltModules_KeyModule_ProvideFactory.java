/*
 * Supplies the key-set flag for SearchViewModel by delegating to
 * SearchViewModel_HiltModules.KeyModule.provide, which returns true.
 */
package com.selvemex.tv.presentation.screens.search;

import inject.InstanceFactory;

public final class SearchViewModel_HiltModules_KeyModule_ProvideFactory implements InstanceFactory {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * The factory holds no state, so create hands out one shared instance instead of building a new
   * one each time.
   */
  public static SearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return SearchViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers creating INSTANCE until create first touches it.
   */
  public static final class InstanceHolder {
    private static final SearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static SearchViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
