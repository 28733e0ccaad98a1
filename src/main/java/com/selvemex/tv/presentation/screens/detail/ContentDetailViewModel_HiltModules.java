/*
 * Registers ContentDetailViewModel with Hilt's view-model support in two halves. KeyModule,
 * installed in the activity-retained component, contributes the key-set entry, and BindsModule,
 * installed in the view-model component, binds the class into the ViewModel map.
 */
package com.selvemex.tv.presentation.screens.detail;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = ContentDetailViewModel.class)
public final class ContentDetailViewModel_HiltModules {
    /**
     * Private constructors keep the holder and its modules from being instantiated, so only their
     * annotations and static or abstract members are used.
     */
    private ContentDetailViewModel_HiltModules() {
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
        public abstract ViewModel binds(ContentDetailViewModel viewModel);
    }
}
