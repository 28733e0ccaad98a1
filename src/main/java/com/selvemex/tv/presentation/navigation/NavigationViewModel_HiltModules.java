package com.selvemex.tv.presentation.navigation;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Hilt modules that register {@link NavigationViewModel} in the Hilt view model map.
 */
@OriginatingElement(
    topLevelClass = NavigationViewModel.class
)
public final class NavigationViewModel_HiltModules {
  /**
   * Only a holder for the nested modules, and never instantiated.
   */
  private NavigationViewModel_HiltModules() {
  }

  /**
   * Binds {@link NavigationViewModel} as a {@link ViewModel} in the view model map.
   */
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps the concrete view model into the ViewModel map; the method is abstract, so it has no
     * body.
     */
    @HiltViewModelMap
    public abstract ViewModel binds(NavigationViewModel vm);
  }

  /**
   * Declares the view model map key in the {@link ActivityRetainedComponent}.
   */
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes this view model's key to the retained component and always returns true.
     */
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
