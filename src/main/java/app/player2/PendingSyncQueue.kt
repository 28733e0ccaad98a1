/*
 * Sync work waiting to be sent, by key. A drain takes the entries not held back by a cooldown as
 * one batch, asks [gate] whether sending may go on (a non-null answer says no), and hands each
 * batch to [send]; sent entries leave the queue.
 */
package app.player2

import android.os.SystemClock
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class PendingSyncQueue(
    private val blockedReason: suspend () -> Any?,
    private val send: suspend (List<Any?>) -> Unit,
) {
    val state = MutableStateFlow(SyncQueueState())

    /** Elapsed-realtime expiry of each key held back from sending. */
    val cooldowns: MutableMap<String, Long> = ConcurrentHashMap()

    /** Every queued key. */
    val keys: List<String>
        get() = state.value.queued.keys.toList()

    /** Asks whether sending may go on: null to go on, else the reason it may not. */
    val gate = Gate()

    inner class Gate {
        @Suppress("UNCHECKED_CAST")
        fun check(continuation: Continuation<*>): Any? =
            blockedReason.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }

    fun enqueue(key: String, item: Any?) {
        state.update { it.copy(queued = it.queued + (key to item)) }
    }

    /** The next batch: queued entries not in flight and not cooling down, moved in flight. */
    fun pending(): List<Pair<String, Any?>> {
        val now = SystemClock.elapsedRealtime()
        var batch: List<Pair<String, Any?>> = emptyList()
        state.update { current ->
            batch = current.queued
                .filterKeys { key -> key !in current.inFlight && (cooldowns[key] ?: 0L) <= now }
                .map { (key, value) -> key to value }
            current.copy(inFlight = current.inFlight + batch, isSyncing = batch.isNotEmpty())
        }
        return batch
    }

    private suspend fun processBatch(batch: List<*>) {
        @Suppress("UNCHECKED_CAST")
        val entries = batch as List<Pair<String, Any?>>
        val sentKeys = entries.map { it.first }.toSet()
        try {
            send(entries.map { it.second })
            state.update {
                it.copy(
                    queued = it.queued - sentKeys,
                    inFlight = it.inFlight - sentKeys,
                    attempts = it.attempts - sentKeys,
                    processed = it.processed + entries.size,
                    lastRunAt = System.currentTimeMillis(),
                    lastError = null,
                )
            }
        } catch (e: Exception) {
            if (e is kotlinx.coroutines.CancellationException) throw e
            state.update {
                it.copy(
                    inFlight = it.inFlight - sentKeys,
                    attempts = it.attempts + sentKeys.associateWith { key -> (it.attempts[key] ?: 0) + 1 },
                    lastError = e.message,
                )
            }
            // A failed batch waits a minute before it is sent again.
            val until = SystemClock.elapsedRealtime() + 60_000L
            sentKeys.forEach { cooldowns[it] = until }
        }
    }

    companion object {
        /** Sends [batch] with [continuation] as the caller's continuation. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun process(queue: PendingSyncQueue, batch: List<*>, continuation: Continuation<*>): Any? {
            val call: suspend () -> Unit = { queue.processBatch(batch) }
            return call.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
        }
    }
}
