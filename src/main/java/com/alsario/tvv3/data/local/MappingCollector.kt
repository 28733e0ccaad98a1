/*
 * Turns each onboarding preferences snapshot into one Boolean flag of its PreferencesStore:
 * variant 0 reads hasSeenAuthQrKey, any other variant hasCompletedSetupKey. An absent value is
 * reported as false.
 */
package com.alsario.tvv3.data.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class MappingCollector(
    private val downstream: FlowCollector<Any?>,
    private val store: PreferencesStore,
    private val variant: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val key = if (variant == 0) store.hasSeenAuthQrKey else store.hasCompletedSetupKey
        downstream.emit((value as Preferences).asMap()[key] as Boolean? ?: false)
    }
}
