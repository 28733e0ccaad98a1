/*
 * Recomposes the event list from the events, column count, current time, click handler and
 * modifier it captured. Invoking it only checks that the flags argument is not null. It then
 * passes the stored flags, with the lowest bit set, to EventList.
 */
package com.selvemex.tv.presentation.screens.events;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.time.Instant;
import java.util.List;

public final class EventListLambda implements I3.e_2 {
    public final List events;
    public final int columns;
    public final Instant currentTime;
    public final I3.c_2 onEventClick;
    public final Modifier modifier;
    public final int changedFlags;
    public EventListLambda(List events, int columns, Instant currentTime, I3.c_2 onEventClick, Modifier modifier, int changedFlags) {
        this.events = events;
        this.columns = columns;
        this.currentTime = currentTime;
        this.onEventClick = onEventClick;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }
    @Override
    public final Object invoke(Object composer, Object changed) {
        // getClass throws NullPointerException for a null argument; the value itself is not used.
        changed.getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        EventsScreenComposablesKt.EventList(events, columns, currentTime, (kotlin.jvm.functions.Function1) onEventClick, modifier, (Composer) composer, updateChangedFlags);
        return v3.n_2.a;
    }
}
