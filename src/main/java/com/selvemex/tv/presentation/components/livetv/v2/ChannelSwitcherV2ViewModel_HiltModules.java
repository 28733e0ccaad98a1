/*
 * Registers ChannelSwitcherV2ViewModel with Hilt's view model map. KeyModule adds its key to the
 * key set in the activity-retained component, and BindsModule binds the view model as a ViewModel
 * in the view model component. The outer class only groups the two and cannot be instantiated.
 */
package com.selvemex.tv.presentation.components.livetv.v2;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ChannelSwitcherV2ViewModel.class
)
public final class ChannelSwitcherV2ViewModel_HiltModules {
  private ChannelSwitcherV2ViewModel_HiltModules() {}

  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {}

    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The true value is only a marker; the key set entry is what matters.
      return true;
    }
  }

  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {}

    @HiltViewModelMap
    public abstract ViewModel binds(ChannelSwitcherV2ViewModel vm);
  }
}
