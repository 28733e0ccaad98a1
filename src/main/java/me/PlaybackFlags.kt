/*
 * Process-wide playback flags: reporting is on while a title plays with stats reporting enabled
 * (PlaybackTelemetry.applyStatsState turns it on and off, resetStats clears it).
 */
package me

object PlaybackFlags {
    @JvmStatic
    @Volatile
    var reporting: Boolean = false
}
