/*
 * Recomposes the whole agenda content from its captured inputs: the event list, the title, the
 * filters and selected filter index, the current time, the agenda item held as state, and two
 * click handlers. Invoking it unboxes the flags argument, sets the lowest bit in the stored flags
 * and hands everything to EventsAgendaContent.
 */
package com.selvemex.tv.presentation.screens.events;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.time.Instant;
import java.util.List;

public final class EventsScreenContentLambda implements I3.e_2 {
    public final List events;
    public final String screenTitle;
    public final I3.c_2 onEventClick;
    public final Instant currentTime;
    public final List filters;
    public final int selectedIndex;
    public final I3.c_2 onBack;
    public final EventAgendaItem state;
    public final int changedFlags;
    public EventsScreenContentLambda(List events, String screenTitle, I3.c_2 onEventClick, Instant currentTime, List filters, int selectedIndex, I3.c_2 onBack, EventAgendaItem state, int changedFlags) {
        this.events = events;
        this.screenTitle = screenTitle;
        this.onEventClick = onEventClick;
        this.currentTime = currentTime;
        this.filters = filters;
        this.selectedIndex = selectedIndex;
        this.onBack = onBack;
        this.state = state;
        this.changedFlags = changedFlags;
    }
    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // Both onEventClick and onBack are cast to one-argument functions, so each must accept a
        // single value. The argument order here must match the parameter order of
        // EventsAgendaContent.
        EventsScreenComposablesKt.EventsAgendaContent(events, screenTitle, (kotlin.jvm.functions.Function1) onEventClick, currentTime, filters, selectedIndex, (kotlin.jvm.functions.Function1) onBack, state, (Composer) composer, updateChangedFlags);
        return v3.n_2.a;
    }
}
