/*
 * Registers AdvancedPlayerViewModel with Hilt's view model lookup through two modules. One binds
 * the view model as a ViewModel entry in the view-model component; the other adds its key to the
 * activity-retained key set.
 */
package com.selvemex.tv.presentation.player;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = AdvancedPlayerViewModel.class
)
public final class AdvancedPlayerViewModel_HiltModules {
  private AdvancedPlayerViewModel_HiltModules() {
  }

  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @HiltViewModelMap
    public abstract ViewModel binds(AdvancedPlayerViewModel vm);
  }

  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Returns the same constant on every call, whatever the input.
      return true;
    }
  }
}
