/*
 * Stores the arguments of one PlayerScreenKt.scheduleInfoOverlay call (title, subtitle, live flag,
 * position, duration and modifier), so that Compose can run it again on recomposition with the
 * Composer it is handed.
 */
package com.selvemex.tv.presentation.screens.player;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import functions.ComposableContent;
import lang.Unit;

public final class PlayerTitleContent implements ComposableContent {
    public final boolean isLive;
    public final int changedFlags;
    public final long positionMillis;
    public final String title;
    /**
     * The Modifier handed unchanged to scheduleInfoOverlay.
     */
    public final Modifier player;
    public final String subtitle;
    public final long durationMillis;

    public PlayerTitleContent(final String title, final String subtitle, final boolean isLive, final long positionMillis, final long durationMillis, final Modifier player, final int changedFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.isLive = isLive;
        this.positionMillis = positionMillis;
        this.durationMillis = durationMillis;
        this.player = player;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Integer)o2).intValue();
        // Bit 0 is set on the stored flags before updateChangedFlags, for example 4 becomes 5; the
        // incoming int is unboxed and not used.
        final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
        PlayerScreenKt.scheduleInfoOverlay(this.title, this.subtitle, this.isLive, this.positionMillis, this.durationMillis, this.player, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
