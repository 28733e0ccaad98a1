/*
 * Follows a predictive back gesture (kind 1): while the back stack holds more than one entry, each
 * back event marks the gesture in progress and moves the progress state to the event's progress.
 */
package com.alsario.tvv3.data.local

import androidx.activity.BackEventCompat
import kotlinx.coroutines.flow.FlowCollector

class BackEventCollector(
    private val backStack: b1.d1_2<Any?>,
    private val inProgress: b1.d1_2<Any?>,
    private val progress: b1.i1_2,
    private val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if ((backStack.value as List<*>).size > 1) {
            inProgress.value = true
            progress.g((value as BackEventCompat).progress)
        }
    }
}
