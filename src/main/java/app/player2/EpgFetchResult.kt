/*
 * What one EPG request for the live TV overlay brought back: each requested channel's programmes,
 * the end of the requested window, and the server clock's offset from this device in seconds.
 */
package app.player2

import java.time.Instant

data class EpgFetchResult(
    val newEpgData: Map<String, EpgDataUi>,
    val windowEnd: Instant,
    val clockOffsetSeconds: Long,
)
