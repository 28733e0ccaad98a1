/*
 * Keeps every argument of one ChannelSelectorScreen call, including the item state and badge maps
 * and the ExoPlayer, and replays the call on invoke with the Composer it receives. Besides the two
 * changed-flags words it carries a third int, flags, which goes to the call as stored without
 * updateChangedFlags. All fields are final, so every replay shows the same captured data.
 */
package com.selvemex.tv.presentation.screens.livetv;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.media3.exoplayer.ExoPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class LiveTvScreenLambda implements Function2 {
    public final boolean enabled;
    public final List items;
    public final String title;
    public final Function1 onItemClick;
    public final Function0 onRetry;
    public final Map itemStates;
    public final Map itemBadges;
    public final List sections;
    public final String query;
    public final Function1 onQueryChange;
    /**
     * The player is held by reference; this class neither creates nor releases it.
     */
    public final ExoPlayer player;
    public final boolean showPreview;
    public final Set expandedIds;
    public final Function1 onToggle;
    public final Function2 content;
    public final int changedFlags;
    public final int changedFlags2;
    /**
     * Passed as the final argument exactly as stored; unlike the two changed-flags words it is
     * never adjusted.
     */
    public final int flags;

    public LiveTvScreenLambda(boolean enabled, List items, String title, Function1 onItemClick, Function0 onRetry, Map itemStates, Map itemBadges, List sections, String query, Function1 onQueryChange, ExoPlayer player, boolean showPreview, Set expandedIds, Function1 onToggle, Function2 content, int changedFlags, int changedFlags2, int flags) {
        this.enabled = enabled;
        this.items = items;
        this.title = title;
        this.onItemClick = onItemClick;
        this.onRetry = onRetry;
        this.itemStates = itemStates;
        this.itemBadges = itemBadges;
        this.sections = sections;
        this.query = query;
        this.onQueryChange = onQueryChange;
        this.player = player;
        this.showPreview = showPreview;
        this.expandedIds = expandedIds;
        this.onToggle = onToggle;
        this.content = content;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        ((Integer) changed).getClass();
        // Bit 0 is forced on in the first word only, and the incoming int is cast and then
        // ignored.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        LiveTvScreenComposablesKt.ChannelSelectorScreen(this.enabled, this.items, this.title, this.onItemClick, this.onRetry, this.itemStates, this.itemBadges, this.sections, this.query, this.onQueryChange, this.player, this.showPreview, this.expandedIds, this.onToggle, this.content, composer, updateChangedFlags, updateChangedFlags2, this.flags);
        return Unit.INSTANCE;
    }
}
