/*
 * Computes playback progress as position over duration in float and passes the ratio, with 0 and
 * 1, to b_2.k.
 */
package com.selvemex.tv.presentation.screens.player;

import kotlin.jvm.functions.Function0;

public final class PlaybackProgressFraction implements Function0<Float> {
    public final long position;
    public final long duration;

    public PlaybackProgressFraction(long position, long duration) {
        this.position = position;
        this.duration = duration;
    }

    @Override
    public final Float invoke() {
        // Example: position 30000 with duration 120000 gives 0.25. A zero duration gives Infinity
        // or NaN before the call.
        return android.support.v4.media.session.b_2.k((float) this.position / this.duration, 0.0f, 1.0f);
    }
}
