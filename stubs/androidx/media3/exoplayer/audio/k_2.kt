/*
 * Stands in for the runnable JankStats posts to the decor view when tracking is switched
 * (shortened name used by the code; the shrinker merged it into this package): it hands the flag
 * to the implementation's frame timer (c5.f_2.Impl).
 */
package androidx.media3.exoplayer.audio

class k_2(private val enabled: Boolean, private val impl: c5.f_2.Impl) : Runnable {
    override fun run() {
        impl.setupFrameTimer(enabled)
    }
}
