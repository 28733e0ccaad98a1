/*
 * Wraps DetailViewModel_HiltModules.KeyModule.provide in a factory whose get returns that value
 * boxed, which is always true.
 */
package com.selvemex.tv.presentation.screens.detail;

public final class DetailViewModel_HiltModules_KeyModule_ProvideFactory implements t3.c_2 {

    /**
     * The holder class is loaded only on the first call to instance, so the shared factory is
     * created lazily and exactly once.
     */
    public static final class InstanceHolder {
        private static final DetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DetailViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }

        public static DetailViewModel_HiltModules_KeyModule_ProvideFactory instance() {
            return INSTANCE;
        }
    }

    public static DetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.instance();
    }

    public static boolean provide() {
        return DetailViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        return provide();
    }
}
