/*
 * Syncs Compose state in one of two ways, chosen by the constructor used. Variant 0 reports a
 * pending selection's item fields to a callback, once per new key. It does this only while
 * enabledState is false, and it remembers the reported key in valueState. Variant 1 resets five
 * boolean states to false whenever it runs while not enabled.
 */
package app.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

/**
 * Fields hold loosely typed state whose meaning depends on variant; in variant 1 the callback slot
 * holds the fifth MutableState<Boolean>.
 */
@Suppress("UNCHECKED_CAST")
class StateSyncCoroutine private constructor(
    private val variant: Int,
    private val enabled: Boolean,
    private val valueState: MutableState<Any?>,
    private val pendingState: MutableState<Any?>,
    private val flagState: Any?,
    private val callback: Any,
    private val enabledState: State<Any?>,
) : suspend (CoroutineScope) -> Unit {

    constructor(
        enabled: Boolean,
        valueState: MutableState<Boolean>,
        pendingState: MutableState<Boolean>,
        flagState: MutableState<Boolean>,
        extraState: MutableState<Boolean>,
        enabledState: MutableState<Boolean>,
    ) : this(
        1,
        enabled,
        valueState as MutableState<Any?>,
        pendingState as MutableState<Any?>,
        flagState,
        extraState,
        enabledState,
    )

    /**
     * Variant 0: flagState is unused and left null.
     */
    constructor(
        enabled: Boolean,
        callback: (Any?, Any?, Any?, Any?) -> Unit,
        valueState: MutableState<String?>,
        enabledState: State<Boolean>,
        pendingState: MutableState<PendingSelection?>,
    ) : this(
        0,
        enabled,
        valueState as MutableState<Any?>,
        pendingState as MutableState<Any?>,
        null,
        callback,
        enabledState,
    )

    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> {
                // Clearing the remembered key means the same pending key is reported again once
                // enabled.
                if (!enabled) {
                    valueState.value = null
                } else if (!(enabledState.value as Boolean)) {
                    val payload = pendingState.value as PendingSelection?
                    if (payload == null) {
                        valueState.value = null
                    } else {
                        val action = payload.key
                        // Notify only when the pending key differs from the last one reported.
                        if (action != valueState.value as String?) {
                            val item = payload.item
                            (callback as (Any?, Any?, Any?, Any?) -> Unit)(
                                item.title,
                                item.description,
                                item.backdropUrl,
                                item.logoUrl,
                            )
                            // The key is stored only after the callback returns, so if the
                            // callback throws, the next run reports it again.
                            valueState.value = action
                        }
                    }
                }
            }

            else -> {
                // When enabled, variant 1 leaves all five states as they are.
                if (!enabled) {
                    valueState.value = false
                    pendingState.value = false
                    (flagState as MutableState<Any?>).value = false
                    (callback as MutableState<Any?>).value = false
                    (enabledState as MutableState<Any?>).value = false
                }
            }
        }
    }
}
