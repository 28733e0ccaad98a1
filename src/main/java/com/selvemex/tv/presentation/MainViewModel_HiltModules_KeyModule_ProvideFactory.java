/*
 * Provides KeyModule's boolean through a single shared factory. get and provide both return
 * KeyModule.provide, and create always returns the instance held in InstanceHolder.
 */
package com.selvemex.tv.presentation;

public final class MainViewModel_HiltModules_KeyModule_ProvideFactory implements t3.c_2 {
    @Override
    public Boolean get() {
        return provide();
    }

    public static MainViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.getInstance();
    }

    public static boolean provide() {
        return MainViewModel_HiltModules.KeyModule.provide();
    }

    /**
     * The nested class is initialized on first access, so INSTANCE is created lazily and once per
     * class loader.
     */
    public static final class InstanceHolder {
        private static final MainViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MainViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }

        public static MainViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
            return INSTANCE;
        }
    }
}
