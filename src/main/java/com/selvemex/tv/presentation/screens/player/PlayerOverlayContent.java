/*
 * Captures the arguments of one call to PlayerScreenKt.scheduleDebugOverlay, so that Compose can
 * run that call again when its scope recomposes. invoke receives the Composer, then forwards every
 * stored value unchanged along with updated change flags.
 */
package com.selvemex.tv.presentation.screens.player;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import functions.ClickAction;
import functions.ComposableContent;
import lang.Unit;

public final class PlayerOverlayContent implements ComposableContent {
    public final boolean isLive;
    public final boolean showControls;
    /**
     * The change flags of the first call, kept so they can be updated when recomposition runs the
     * call again.
     */
    public final int changedFlags;
    public final long positionMillis;
    public final int index;
    public final boolean isPlaying;
    public final String title;
    public final boolean isBuffering;
    public final ClickAction onClick;
    public final Modifier modifier;
    public final Double progress;

    public PlayerOverlayContent(final String title, final boolean isPlaying, final boolean isBuffering, final int index, final Double progress, final boolean showControls, final boolean isLive, final long positionMillis, final ClickAction onClick, final Modifier modifier, final int changedFlags) {
        this.title = title;
        this.isPlaying = isPlaying;
        this.isBuffering = isBuffering;
        this.index = index;
        this.progress = progress;
        this.showControls = showControls;
        this.isLive = isLive;
        this.positionMillis = positionMillis;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Integer)o2).intValue();
        // OR-ing in bit 0 sets the lowest bit of the stored flags before updateChangedFlags
        // adjusts them, for example 6 (0b110) becomes 7 (0b111).
        final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
        PlayerScreenKt.scheduleDebugOverlay(this.title, this.isPlaying, this.isBuffering, this.index, this.progress, this.showControls, this.isLive, this.positionMillis, this.onClick, this.modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
