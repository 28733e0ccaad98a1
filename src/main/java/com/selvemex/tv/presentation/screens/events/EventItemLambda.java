/*
 * Captures the arguments of one event row so that the row can be recomposed on its own. Invoking
 * it unboxes the flags argument, sets the lowest bit of the stored flags through
 * updateChangedFlags, and calls EventRow with the item, selection, status, size and click action.
 */
package com.selvemex.tv.presentation.screens.events;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class EventItemLambda implements I3.e_2 {
    public final EventAgendaItem item;
    public final boolean selected;
    public final EventStatus status;
    public final float size;
    public final I3.a_2 onClick;
    public final int changedFlags;
    public EventItemLambda(EventAgendaItem agendaItem, boolean selected, EventStatus status, float size, I3.a_2 clickAction, int changedFlags) {
        item = agendaItem;
        this.selected = selected;
        this.status = status;
        this.size = size;
        onClick = clickAction;
        this.changedFlags = changedFlags;
    }
    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // The click action is cast to a no-argument function before the call, so it must be of
        // that type.
        EventsScreenComposablesKt.EventRow(item, selected, status, size, (kotlin.jvm.functions.Function0) onClick, (Composer) composer, updateChangedFlags);
        return v3.n_2.a;
    }
}
