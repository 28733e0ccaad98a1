/*
 * The pending-notice preferences DataStore, one per process, and the holder PendingNoticeRepository
 * reads: the delegate that gives it for a context, and its property.
 */
package com.alsario.tvv3.data.local

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore
import kotlin.reflect.KProperty

val Context.pendingNoticeDataStore by preferencesDataStore("pending_notice")

object NoticeDataStoreHolder {
    @JvmField
    val dataStoreDelegate = DataStoreDelegate { it.pendingNoticeDataStore }

    @JvmField
    val delegatedProperties: Array<KProperty<*>> = arrayOf(Context::pendingNoticeDataStore)
}
