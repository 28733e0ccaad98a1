/*
 * Exposes ChannelSwitcherV2ViewModel's KeyModule.provide as a Factory through one shared instance,
 * which create returns on every call.
 */
package com.selvemex.tv.presentation.components.livetv.v2;

import di.Factory;

public final class ChannelSwitcherV2ViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Boolean get() {
    // Boxes the primitive result, which is always true, into a Boolean.
    return provide();
  }

  public static ChannelSwitcherV2ViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return ChannelSwitcherV2ViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * The JVM initializes the holder class on first use, which makes the single instance lazy
     * without any locking.
     */
    private static final ChannelSwitcherV2ViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChannelSwitcherV2ViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}

    public static ChannelSwitcherV2ViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
