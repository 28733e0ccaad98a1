package com.selvemex.tv.presentation.screens.splash;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Ties these modules to SplashViewModel so its binding and its key are registered together.
 */
@OriginatingElement(
    topLevelClass = SplashViewModel.class
)
public final class SplashViewModel_HiltModules {
  private SplashViewModel_HiltModules() {
  }

  /**
   * Adds SplashViewModel to the view-model map under its class. Dropping this makes lookups for
   * that class fail.
   */
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @HiltViewModelMap
    public abstract ViewModel binds(SplashViewModel vm);
  }

  /**
   * Publishes the class key. The value true only records presence and is never read as a flag.
   */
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
