/*
 * State of a pending-sync queue: the queued entries by key, the batch in flight, retry counts,
 * and whether a drain runs or is held back.
 */
package app.player2

data class SyncQueueState(
    val currentKey: String? = null,
    val lastError: String? = null,
    val lastRunAt: Long? = null,
    val queued: Map<String, Any?> = emptyMap(),
    val inFlight: Map<String, Any?> = emptyMap(),
    val attempts: Map<String, Int> = emptyMap(),
    val processed: Long = 0L,
    val isSyncing: Boolean = false,
    val isBlocked: Boolean = false,
    val message: String? = null,
) {
    companion object {
        /** copy in its compiled form: a set bit of [mask] keeps the field of [state]. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun copyWith(
            state: SyncQueueState,
            currentKey: String?,
            lastError: String?,
            lastRunAt: Long?,
            queued: Map<*, *>?,
            inFlight: Map<*, *>?,
            attempts: Map<*, *>?,
            processed: Long,
            isSyncing: Boolean,
            isBlocked: Boolean,
            message: String?,
            mask: Int,
        ): SyncQueueState = SyncQueueState(
            currentKey = if (mask and 1 != 0) state.currentKey else currentKey,
            lastError = if (mask and 2 != 0) state.lastError else lastError,
            lastRunAt = if (mask and 4 != 0) state.lastRunAt else lastRunAt,
            queued = if (mask and 8 != 0) state.queued else (queued as Map<String, Any?>?).orEmpty(),
            inFlight = if (mask and 16 != 0) state.inFlight else (inFlight as Map<String, Any?>?).orEmpty(),
            attempts = if (mask and 32 != 0) state.attempts else (attempts as Map<String, Int>?).orEmpty(),
            processed = if (mask and 64 != 0) state.processed else processed,
            isSyncing = if (mask and 128 != 0) state.isSyncing else isSyncing,
            isBlocked = if (mask and 256 != 0) state.isBlocked else isBlocked,
            message = if (mask and 512 != 0) state.message else message,
        )
    }
}
