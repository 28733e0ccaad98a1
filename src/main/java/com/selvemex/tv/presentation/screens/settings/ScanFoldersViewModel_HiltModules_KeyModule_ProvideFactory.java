/*
 * Exposes the result of ScanFoldersViewModel_HiltModules.KeyModule.provide, which is always true,
 * through a stateless factory. create returns the one instance kept in a holder class, and get and
 * provide forward to the module method.
 */
package com.selvemex.tv.presentation.screens.settings;

import inject.Factory;

public final class ScanFoldersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Boolean get() {
    // Boxes the boolean to Boolean, as the Factory contract returns an object.
    return provide();
  }

  public static ScanFoldersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every call hands back the same shared instance.
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return ScanFoldersViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized only on the first call to getInstance, which gives lazy,
   * thread-safe creation.
   */
  public static final class InstanceHolder {
    private static final ScanFoldersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ScanFoldersViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static ScanFoldersViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
