/*
 * Holds the Hilt modules that register MainViewModel. BindsModule, installed in
 * ViewModelComponent, binds the view model into the HiltViewModelMap. KeyModule, installed in
 * ActivityRetainedComponent, adds the view model's entry to the map's key set. Private
 * constructors stop anyone creating these holders.
 */
package com.selvemex.tv.presentation;

import androidx.lifecycle.P_2;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
        topLevelClass = MainViewModel.class
)
public final class MainViewModel_HiltModules {
    private MainViewModel_HiltModules() {
    }

    @InstallIn(ViewModelComponent.class)
    public abstract static class BindsModule {
        private BindsModule() {
        }

        /**
         * Maps MainViewModel under the HiltViewModelMap qualifier; the return type is the map's
         * value type.
         */
        @HiltViewModelMap
        public abstract P_2 binds(MainViewModel vm);
    }

    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
        private KeyModule() {
        }

        /**
         * The returned true has no other use; the method exists to mark MainViewModel in the key
         * set.
         */
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            return true;
        }
    }
}
