/*
 * Registers EpisodicPlayerViewModel with Hilt's view-model map: KeyModule, installed in the
 * activity-retained component, marks the class as a known key, and BindsModule, installed in the
 * view-model component, binds the concrete instance as a ViewModel.
 */
package com.selvemex.tv.presentation.screens.player;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = EpisodicPlayerViewModel.class
)
public final class EpisodicPlayerViewModel_HiltModules {
  /**
   * Private constructor, because the class only groups the two nested modules.
   */
  private EpisodicPlayerViewModel_HiltModules() {
  }

  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @HiltViewModelMap
    public abstract ViewModel binds(EpisodicPlayerViewModel vm);
  }
}
