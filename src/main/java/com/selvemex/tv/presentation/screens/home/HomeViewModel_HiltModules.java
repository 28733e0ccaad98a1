/*
 * Registers HomeViewModel with Hilt's view-model support through two nested modules. KeyModule,
 * installed in the activity-retained component, adds a key-set entry for it. BindsModule,
 * installed in the view-model component, binds HomeViewModel as a ViewModel in the map Hilt uses.
 */
package com.selvemex.tv.presentation.screens.home;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = HomeViewModel.class
)
public final class HomeViewModel_HiltModules {
  private HomeViewModel_HiltModules() {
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
    public abstract ViewModel binds(HomeViewModel viewModel);
  }
}
