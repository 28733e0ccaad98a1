/*
 * Runs field injection for MainActivity when notified with a context. The injected flag limits the
 * work to the first notification. It takes the activity's generated component and reads the
 * singleton component from it. It then uses MainActivity_MembersInjector's static setters to store
 * the network security manager and token manager that the singleton providers return.
 */
package com.selvemex.tv.presentation;

import app.di.ActivityComponentImpl;
import app.di.SingletonComponentImpl;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Injection listener for MainActivity
 */
public final class MainActivityInjectionListener implements e.b_2 {
    public final MainActivity activity;

    public MainActivityInjectionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(android.content.Context componentActivity) {
        final BaseMainActivity baseActivity = activity;
        // Later notifications find the flag already true and return without touching the fields.
        if (!baseActivity.injected) {
            baseActivity.injected = true;
            MainActivityEntryPoint entryPoint =
                ((MainActivityEntryPoint) baseActivity.generatedComponent());
            final MainActivity mainActivity = (MainActivity) (UnsafeCasts.<MainActivity>unsafeCast(baseActivity));
            // The generated component must be an ActivityComponentImpl, or this cast throws
            // ClassCastException.
            ActivityComponentImpl activityComponentImpl = (ActivityComponentImpl) entryPoint;
            SingletonComponentImpl singletonComponentImpl = activityComponentImpl.singletonComponent;
            MainActivity_MembersInjector.injectNetworkSecurityManager(mainActivity,
                (app.security.NetworkSecurityManager) singletonComponentImpl.networkSecurityManagerProvider.get());
            MainActivity_MembersInjector.injectTokenManager(mainActivity,
                (com.selvemex.tv.data.local.datastore.TokenManager) singletonComponentImpl.tokenManagerProvider.get());
        }
    }
}
