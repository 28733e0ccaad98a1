/*
 * Registers DetailViewModel with Hilt's view-model support. KeyModule marks it in the key set
 * inside the activity-retained component, and BindsModule binds it into the ViewModel map inside
 * the view-model component.
 */
package com.selvemex.tv.presentation.screens.detail;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = DetailViewModel.class)
public final class DetailViewModel_HiltModules {
    private DetailViewModel_HiltModules() {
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

        /**
         * Abstract with no body, so it only declares the binding from DetailViewModel to ViewModel
         * for the map.
         */
        @HiltViewModelMap
        public abstract ViewModel binds(DetailViewModel viewModel);
    }
}
