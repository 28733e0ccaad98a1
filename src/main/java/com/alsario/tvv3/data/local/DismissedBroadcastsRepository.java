/*
 * Prepares storage of dismissed broadcast ids for a Context. It creates a key named
 * "dismissed_broadcast_ids" and a mode-1 PreferenceFlowSource over the store from
 * BroadcastDismissSettingsStore's delegate.
 */
package com.alsario.tvv3.data.local;

import android.content.Context;

public final class DismissedBroadcastsRepository {
    public final Context context;
    public final p4.g_2 dismissedKey;
    public final PreferenceFlowSource<java.util.Set<String>> store;
    
    public DismissedBroadcastsRepository(Context context) {
        this.context = context;
        this.dismissedKey = new p4.g_2("dismissed_broadcast_ids");
        this.store = new PreferenceFlowSource(((l4.f_2) BroadcastDismissSettingsStore.dataStoreDelegate.a(this.context, BroadcastDismissSettingsStore.delegatedProperties[0])).a(), this, 1);
    }
}
