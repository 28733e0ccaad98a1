/*
 * Hilt modules that register PlayerViewModel. BindsModule binds it into the view-model map of
 * ViewModelComponent, and KeyModule adds its key to the key set in ActivityRetainedComponent. The
 * outer class and both modules have private constructors, so they cannot be instantiated from
 * outside.
 */
package com.selvemex.tv.presentation.screens.player;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = PlayerViewModel.class
)
public final class PlayerViewModel_HiltModules {
  private PlayerViewModel_HiltModules() {
  }

  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Declares the binding only; it takes the view model and exposes it as a ViewModel entry in
     * the map.
     */
    @HiltViewModelMap
    public abstract ViewModel binds(PlayerViewModel vm);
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
}
