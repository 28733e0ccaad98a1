/*
 * Exposes KeyModule.provide as a Factory through one shared instance, which create returns on
 * every call.
 */
package com.selvemex.tv.presentation.components.livetv.v2;

import di.Factory;

public final class ChannelPreviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Boolean get() {
    // Boxes the primitive result, which is always true, into a Boolean.
    return provide();
  }

  public static ChannelPreviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return ChannelPreviewViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * The JVM initializes the holder class on first use, which makes the single instance lazy
     * without any locking.
     */
    private static final ChannelPreviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChannelPreviewViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}

    public static ChannelPreviewViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
