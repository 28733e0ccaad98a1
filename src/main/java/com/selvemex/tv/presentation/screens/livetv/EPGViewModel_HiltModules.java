/*
 * Hilt modules that register EPGViewModel. BindsModule, installed in ViewModelComponent, binds it
 * into the ViewModel map marked with HiltViewModelMap. KeyModule, installed in
 * ActivityRetainedComponent, supplies its entry through HiltViewModelMap.KeySet.
 */
package com.selvemex.tv.presentation.screens.livetv;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
   topLevelClass = EPGViewModel.class
)
public final class EPGViewModel_HiltModules {
   /**
    * The private constructors keep the holder and its modules from being instantiated. They are
    * reached only through their annotations and their static or abstract methods.
    */
   private EPGViewModel_HiltModules() {
   }

   @InstallIn(ViewModelComponent.class)
   public abstract static class BindsModule {
      private BindsModule() {
      }

      @HiltViewModelMap
      public abstract ViewModel binds(EPGViewModel viewModel);
   }

   @InstallIn(ActivityRetainedComponent.class)
   public static final class KeyModule {
      private KeyModule() {
      }

      @HiltViewModelMap.KeySet
      public static boolean provide() {
         // Returns the constant true as this view model's key set entry.
         return true;
      }
   }
}
