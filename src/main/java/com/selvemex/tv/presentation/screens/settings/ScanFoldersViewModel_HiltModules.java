/*
 * Registers ScanFoldersViewModel with Hilt's view model support. BindsModule, installed in
 * ViewModelComponent, binds the view model as a ViewModel into the Hilt view model map. KeyModule,
 * installed in ActivityRetainedComponent, adds its entry to the key set. The outer class and both
 * modules have private constructors and are never instantiated.
 */
package com.selvemex.tv.presentation.screens.settings;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ScanFoldersViewModel.class
)
public final class ScanFoldersViewModel_HiltModules {
  /**
   * The private constructor leaves the outer class as a container for the modules only.
   */
  private ScanFoldersViewModel_HiltModules() {
  }

  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The abstract method has no body; the annotation makes Hilt bind the parameter type as a
     * ViewModel map entry.
     */
    @HiltViewModelMap
    public abstract ViewModel binds(ScanFoldersViewModel viewModel);
  }

  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The constant true is only a key-set marker; no caller branches on its value.
     */
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
