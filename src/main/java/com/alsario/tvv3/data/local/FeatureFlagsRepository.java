/*
 * Obtains the store from DebugSettingsStore's delegate for the given context and exposes two
 * FilteredFlow views over its data. Kind 0 serves the account tab and kind 1 serves the sync-code
 * features.
 */
package com.alsario.tvv3.data.local;

import android.content.Context;

public final class FeatureFlagsRepository {
    public final FilteredFlow accountTabEnabled;
    public final p4.g_2 accountTabKey;
    public final l4.f_2 features;
    public final FilteredFlow syncCodeEnabled;
    public final p4.g_2 syncCodeKey;
    
    public FeatureFlagsRepository(Context context) {
        // features must be assigned before the two flows below are built, because both read
        // features.a(). Reading it earlier would dereference a null field.
        this.features = (l4.f_2) DebugSettingsStore.dataStoreDelegate.a(context, DebugSettingsStore.delegatedProperties[0]);
        this.accountTabKey = new p4.g_2("account_tab_enabled");
        this.syncCodeKey = new p4.g_2("sync_code_features_enabled");
        this.accountTabEnabled = new FilteredFlow(this.features.a(), this, 0);
        this.syncCodeEnabled = new FilteredFlow(this.features.a(), this, 1);
    }
}
