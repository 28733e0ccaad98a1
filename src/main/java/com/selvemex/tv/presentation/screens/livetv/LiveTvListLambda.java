/*
 * Stores the arguments of one ChannelGuideScreen call and, on invoke, composes that screen again
 * with them through the supplied Composer. The enabled switch, items, title, sections, search
 * query and its change callback, preview switch, expanded ids and callbacks are all final, so a
 * new instance is needed to show different values. Two changed-flags words go with the call.
 */
package com.selvemex.tv.presentation.screens.livetv;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;
import java.util.Set;

public final class LiveTvListLambda implements Function2 {
    public final boolean enabled;
    public final List items;
    public final String title;
    public final Function1 onItemClick;
    public final Function0 onRetry;
    public final List sections;
    public final String query;
    public final Function1 onQueryChange;
    public final boolean showPreview;
    public final Set expandedIds;
    public final Function1 onToggle;
    /**
     * Two-argument function handed to ChannelGuideScreen untouched as its last content argument.
     */
    public final Function2 content;
    public final int changedFlags;
    public final int changedFlags2;

    public LiveTvListLambda(boolean enabled, List items, String title, Function1 onItemClick, Function0 onRetry, List sections, String query, Function1 onQueryChange, boolean showPreview, Set expandedIds, Function1 onToggle, Function2 content, int changedFlags, int changedFlags2) {
        this.enabled = enabled;
        this.items = items;
        this.title = title;
        this.onItemClick = onItemClick;
        this.onRetry = onRetry;
        this.sections = sections;
        this.query = query;
        this.onQueryChange = onQueryChange;
        this.showPreview = showPreview;
        this.expandedIds = expandedIds;
        this.onToggle = onToggle;
        this.content = content;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composerValue, Object changed) {
        Composer composer = (Composer) composerValue;
        ((Integer) changed).intValue();
        // The incoming int is read with intValue and ignored. Bit 0 is set in the first word only,
        // and both words then pass through updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        LiveTvScreenComposablesKt.ChannelGuideScreen(this.enabled, this.items, this.title, this.onItemClick, this.onRetry, this.sections, this.query, this.onQueryChange, this.showPreview, this.expandedIds, this.onToggle, this.content, composer, updateChangedFlags, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
