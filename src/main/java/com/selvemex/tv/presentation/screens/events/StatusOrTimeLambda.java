/*
 * Recomposes one of two small labels from a single captured value. Kind 0 treats the value as an
 * EventStatus and draws the status label. Any other kind treats it as an Instant and draws the
 * time label. The flags argument is only unboxed, and the stored flags get the lowest bit set
 * before they are passed on.
 */
package com.selvemex.tv.presentation.screens.events;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.time.Instant;

public final class StatusOrTimeLambda implements I3.e_2 {
    public final int kind;
    public final Object value;
    public final int changedFlags;

    /**
     * The value's type must match the kind, because invoke casts it without a check.
     */
    public StatusOrTimeLambda(Object value, int changedFlags, int kind) {
        this.kind = kind;
        this.value = value;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changed).intValue();
        switch (kind) {
            case 0:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    EventsScreenComposablesKt.EventStatusLabel((EventStatus) value, composer, updateChangedFlags);
                    return v3.n_2.a;
                }
            default:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    EventsScreenComposablesKt.EventTimeLabel((Instant) value, composer, updateChangedFlags);
                    return v3.n_2.a;
                }
        }
    }
}
