/*
 * Holds the arguments of one ChannelList call and replays that call whenever it is invoked with a
 * Composer, so the list can recompose by itself. ChannelList gets the items, header texts,
 * selected index, expanded ids, two focus requesters, per-item state map and three callbacks in
 * the order they were captured. Two flag words go with the call because ChannelList takes two
 * changed-flags parameters.
 */
package com.selvemex.tv.presentation.screens.livetv;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public final class LiveTvGridLambda implements Function2 {
    public final List items;
    public final String title;
    public final String subtitle;
    public final String actionLabel;
    public final int selectedIndex;
    public final Set expandedIds;
    /**
     * The two requesters are kept apart. The constructor names the first one for the first item
     * and the second one for the list container, and they reach ChannelList in that order.
     */
    public final FocusRequester firstFocusRequester;
    public final FocusRequester listFocusRequester;
    /**
     * Per-item state map passed on by reference, so changes ChannelList makes to it are visible to
     * whoever built this instance.
     */
    public final LinkedHashMap itemStates;
    public final Function1 onItemClick;
    public final Function1 onToggle;
    public final Function1 onSelect;
    public final Modifier modifier;
    public final int changedFlags;
    public final int changedFlags2;

    public LiveTvGridLambda(List items, String title, String subtitle, String actionLabel, int selectedIndex, Set expandedIds, FocusRequester firstItemFocusRequester, FocusRequester listContainerFocusRequester, LinkedHashMap itemStates, Function1 onItemClick, Function1 onToggle, Function1 onSelect, Modifier modifier, int changedFlags, int changedFlags2) {
        this.items = items;
        this.title = title;
        this.subtitle = subtitle;
        this.actionLabel = actionLabel;
        this.selectedIndex = selectedIndex;
        this.expandedIds = expandedIds;
        this.firstFocusRequester = firstItemFocusRequester;
        this.listFocusRequester = listContainerFocusRequester;
        this.itemStates = itemStates;
        this.onItemClick = onItemClick;
        this.onToggle = onToggle;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composerValue, Object intValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) intValue).getClass();
        // Only the first flags word gets bit 0 forced on. The second word goes through
        // updateChangedFlags as stored, and the incoming int is discarded after its cast.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        // These locals only alias fields. onItemClick and onToggle reach ChannelList in the slots
        // the locals call onItemSelected and onToggleAudioMode.
        Function1 onItemSelected = this.onItemClick;
        Function1 onToggleAudioMode = this.onToggle;
        Function1 onSelect = this.onSelect;
        Modifier modifier = this.modifier;
        LiveTvScreenComposablesKt.ChannelList(this.items, this.title, this.subtitle, this.actionLabel, this.selectedIndex, this.expandedIds, this.firstFocusRequester, this.listFocusRequester, this.itemStates, onItemSelected, onToggleAudioMode, onSelect, modifier, composer, updateChangedFlags, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
