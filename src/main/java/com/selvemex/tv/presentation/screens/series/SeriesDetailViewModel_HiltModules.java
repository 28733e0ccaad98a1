/*
 * Registers SeriesDetailViewModel with Hilt's view-model lookup: one nested module binds the
 * concrete class into the view-model map, and the other adds its key to the key set.
 */
package com.selvemex.tv.presentation.screens.series;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = SeriesDetailViewModel.class
)
public final class SeriesDetailViewModel_HiltModules {
  /**
   * The private constructor prevents instances; the class only groups the two nested modules.
   */
  private SeriesDetailViewModel_HiltModules() {}

  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {}

    @HiltViewModelMap
    public abstract ViewModel binds(SeriesDetailViewModel viewModel);
  }

  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * Always returns the constant true; the annotation on the method is what puts the entry into
     * the key set.
     */
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
