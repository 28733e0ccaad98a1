/*
 * Opens the onboarding DataStore for the given context and exposes two flows built from its data,
 * one for each flag key. Both TransformingFlows wrap the same data flow and receive this store, so
 * their collectors can read the key fields. Variant 0 serves authQrSeenFlow and variant 1 serves
 * setupCompletedFlow.
 */
package com.alsario.tvv3.data.local;

import android.content.Context;
import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import kotlinx.coroutines.flow.Flow;

public final class PreferencesStore {
    public final TransformingFlow authQrSeenFlow;
    public final DataStore dataStore;
    public final Preferences.Key hasCompletedSetupKey;
    public final Preferences.Key hasSeenAuthQrKey;
    /** An int onboarding value (SyncCoroutine kind 5 writes it; nothing reads it yet). */
    public final Preferences.Key intKey = new Preferences.Key("onboarding_int_value");
    public final TransformingFlow setupCompletedFlow;

    public PreferencesStore(Context context) {
        DataStore create = (DataStore) AppOnboardingStoreKt.appOnboardingDelegate.getValue(context, AppOnboardingStoreKt.appOnboardingProperties[0]);
        this.dataStore = create;
        this.hasSeenAuthQrKey = new Preferences.Key("has_seen_auth_qr_on_first_launch");
        this.hasCompletedSetupKey = new Preferences.Key("has_completed_setup_wizard");
        Flow flowSource2 = create.getData();
        this.authQrSeenFlow = new TransformingFlow(flowSource2, this, 0);
        Flow flowSource22 = create.getData();
        this.setupCompletedFlow = new TransformingFlow(flowSource22, this, 1);
    }
}
