/*
 * The delegate a Java repository reads from a store holder (DebugSettingsStore,
 * BroadcastDismissSettingsStore, NoticeDataStoreHolder): a(context, property) gives that
 * context's one preferences DataStore, wrapped as the l4.f_2 the repositories cast it to.
 */
package com.alsario.tvv3.data.local

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class DataStoreDelegate(
    private val dataStoreOf: (Context) -> DataStore<Preferences>,
) : ReadOnlyProperty<Context, l4.f_2<p4.b_2>> {
    override fun getValue(thisRef: Context, property: KProperty<*>): l4.f_2<p4.b_2> = l4.f_2(dataStoreOf(thisRef))

    fun a(thisRef: Context, property: KProperty<*>): l4.f_2<p4.b_2> = getValue(thisRef, property)
}
