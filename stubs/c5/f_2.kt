/*
 * Stands in for androidx.metrics.performance.JankStats (shortened name used by the code): made
 * with the window and the frame listener as JankStats.createAndTrack makes it. c is the tracking
 * flag the activity reads and sets when it pauses and resumes, b the implementation whose e is the
 * tracked window; the work posted to the decor view (androidx.media3.exoplayer.audio.k_2) turns
 * the library's frame tracking on or off.
 */
package c5

import android.view.Window
import androidx.metrics.performance.JankStats

class f_2(window: Window, listener: Any) {
    @JvmField val stats: JankStats = JankStats.createAndTrack(
        window, listener as? JankStats.OnFrameListener ?: JankStats.OnFrameListener { })

    @JvmField val b: Impl = Impl(window, stats)

    @JvmField var c: Boolean? = stats.isTrackingEnabled

    class Impl(@JvmField val e: Window, @JvmField val stats: JankStats) {
        fun setupFrameTimer(enabled: Boolean) {
            stats.isTrackingEnabled = enabled
        }
    }
}
