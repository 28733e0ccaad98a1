/*
 * Exposes KeyModule.provide through a factory whose get boxes the result, which is always true.
 */
package com.selvemex.tv.presentation.screens.detail;

public final class ContentDetailViewModel_HiltModules_KeyModule_ProvideFactory implements t3.c_2 {

    /**
     * The nested holder is initialised only when instance is first called, which gives one lazily
     * created shared factory without locking.
     */
    public static final class InstanceHolder {
        private static final ContentDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContentDetailViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }

        public static ContentDetailViewModel_HiltModules_KeyModule_ProvideFactory instance() {
            return INSTANCE;
        }
    }

    public static ContentDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.instance();
    }

    /**
     * Delegates rather than returning true itself, so the value stays defined in one place.
     */
    public static boolean provide() {
        return ContentDetailViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        return provide();
    }
}
