/*
 * Registers UserLoginViewModel with Hilt's view model lookup. BindsModule, installed in the view
 * model component, binds the class into the map keyed by view model class. KeyModule, installed in
 * the activity-retained component, adds that key to the key set.
 */
package com.selvemex.tv.presentation.screens.auth;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = UserLoginViewModel.class
)
public final class UserLoginViewModel_HiltModules {
  private UserLoginViewModel_HiltModules() {
  }

  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @HiltViewModelMap
    public abstract ViewModel binds(UserLoginViewModel vm);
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
