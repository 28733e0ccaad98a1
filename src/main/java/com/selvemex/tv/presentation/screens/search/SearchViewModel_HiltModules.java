/*
 * Registers SearchViewModel with Hilt's view model map. KeyModule, installed in the
 * activity-retained component, puts the class in the key set. BindsModule, installed in the view
 * model component, binds the SearchViewModel instance as a ViewModel.
 */
package com.selvemex.tv.presentation.screens.search;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = SearchViewModel.class
)
public final class SearchViewModel_HiltModules {
  private SearchViewModel_HiltModules() {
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
    public abstract ViewModel binds(SearchViewModel vm);
  }
}
