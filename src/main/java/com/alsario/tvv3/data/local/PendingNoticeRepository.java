/*
 * Sets up pending-notice storage for a Context. It creates a key named "pending_alsario_notice" and
 * a mode-0 PreferenceFlowSource over the store that NoticeDataStoreHolder's delegate yields for
 * that context.
 */
package com.alsario.tvv3.data.local;

import android.content.Context;

public final class PendingNoticeRepository {
    public final Context context;
    public final p4.g_2 noticeKey;
    public final PreferenceFlowSource store;
    
    public PendingNoticeRepository(Context context) {
        this.context = context;
        this.noticeKey = new p4.g_2("pending_alsario_notice");
        this.store = new PreferenceFlowSource(((l4.f_2) NoticeDataStoreHolder.dataStoreDelegate.a(this.context, NoticeDataStoreHolder.delegatedProperties[0])).a(), this, 0);
    }
}
