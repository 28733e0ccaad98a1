/*
 * Injects MainActivity's two fields from two providers. injectMembers calls get on each provider
 * and passes the results to the static setters. MainActivityInjectionListener calls the same
 * setters directly with values from the singleton component. Whether each call returns the same
 * instance depends on how the providers are scoped.
 */
package com.selvemex.tv.presentation;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements s3.b_2 {
    private final Provider<app.security.NetworkSecurityManager> networkSecurityManagerProvider;
    private final Provider<com.selvemex.tv.data.local.datastore.TokenManager> tokenManagerProvider;

    public MainActivity_MembersInjector(Provider<app.security.NetworkSecurityManager> networkSecurityManagerProvider,
            Provider<com.selvemex.tv.data.local.datastore.TokenManager> tokenManagerProvider) {
        this.networkSecurityManagerProvider = networkSecurityManagerProvider;
        this.tokenManagerProvider = tokenManagerProvider;
    }

    public static s3.b_2 create(Provider<app.security.NetworkSecurityManager> networkSecurityManagerProvider,
            Provider<com.selvemex.tv.data.local.datastore.TokenManager> tokenManagerProvider) {
        return new MainActivity_MembersInjector(networkSecurityManagerProvider, tokenManagerProvider);
    }

    public void injectMembers(Object instance) {
        // Any instance that is not a MainActivity fails this cast with ClassCastException.
        injectMembers((MainActivity) instance);
    }

    public void injectMembers(MainActivity instance) {
        // Each call asks both providers again, so repeated injection can receive new objects from
        // unscoped providers.
        injectNetworkSecurityManager(instance, networkSecurityManagerProvider.get());
        injectTokenManager(instance, tokenManagerProvider.get());
    }

    public static void injectNetworkSecurityManager(MainActivity instance, app.security.NetworkSecurityManager networkSecurityManager) {
        instance.networkSecurityManager = networkSecurityManager;
    }

    public static void injectTokenManager(MainActivity instance, com.selvemex.tv.data.local.datastore.TokenManager tokenManager) {
        // The token manager is stored in the activity field named dataStore.
        instance.dataStore = tokenManager;
    }
}
