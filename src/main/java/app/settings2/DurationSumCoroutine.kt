/*
 * Starts one SpeedTestTask per id as a concurrent async child of the receiver scope and waits for
 * them all. It returns their summed results paired with the milliseconds elapsed since
 * startMillis.
 */
package app.settings2

import app.player2.SpeedTestTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Runs one task per id concurrently and returns the sum of their results
 * together with the time elapsed since [startMillis].
 */
internal suspend fun CoroutineScope.durationSum(
    ids: ArrayList<String>,
    startMillis: Long,
    timeoutMillis: Long
): Pair<Long, Long> {
    val deferreds = ArrayList<Deferred<Long>>(ids.size)
    val idIterator = ids.iterator()
    while (idIterator.hasNext()) {
        deferreds.add(
            async(
                block = SpeedTestTask(idIterator.next(), timeoutMillis, null, 1)
            )
        )
    }
    var total = 0L
    val resultIterator = deferreds.awaitAll().iterator()
    while (resultIterator.hasNext()) {
        total += resultIterator.next()
    }
    // Elapsed time counts from the caller's startMillis, so a start of 1000 and a finish at 4500
    // gives 3500. With no ids, the total is 0.
    return Pair(total, System.currentTimeMillis() - startMillis)
}
