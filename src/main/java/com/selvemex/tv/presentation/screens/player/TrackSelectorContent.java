/*
 * Runs one of four composables again when Compose recomposes, chosen by variant: 0 calls
 * PlayerScreenKt.playerScreen, 1 the audio track selector, 2 the quality selector, and any other
 * value the subtitle selector. The fields are typed Object, so the same slots can hold either a
 * track list, a selected track and a selection callback, or the player screen's two strings and
 * Long. invoke casts them back according to variant. The first constructor serves the selectors,
 * and the second always sets variant 0 for the player screen.
 */
package com.selvemex.tv.presentation.screens.player;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.selvemex.tv.domain.model.AudioTrack;
import com.selvemex.tv.domain.model.SubtitleOption;
import com.selvemex.tv.domain.model.VideoTrack;
import com.selvemex.tv.presentation.components.player.AudioTrackSelectorKt;
import com.selvemex.tv.presentation.components.player.QualitySelectorKt;
import com.selvemex.tv.presentation.components.player.SubtitleSelectorKt;

import functions.ClickAction;
import functions.ComposableContent;
import functions.ValueCallback;
import lang.Unit;

import java.util.List;

public final class TrackSelectorContent implements ComposableContent {
    public final int changedFlags;
    /**
     * Holds a Modifier for the selector variants but the PlayerViewModel for variant 0, so the
     * cast in invoke must match whichever constructor filled it.
     */
    public final Object modifier;
    public final ClickAction onDismissRequest;
    public final boolean expanded;
    public final Object tracks;
    public final int variant;
    public final ClickAction onBack;
    public final Object selectedTrack;
    /**
     * Holds a ValueCallback for the selectors and a Long for variant 0.
     */
    public final Object onTrackSelected;

    /**
     * Callers pass 1 for audio, 2 for quality, or any other value except 0 for subtitles, because
     * variant 0 makes invoke cast the stored list to String, which throws ClassCastException.
     */
    public TrackSelectorContent(final boolean expanded, final List tracks, final Object selectedTrack, final ValueCallback onTrackSelected, final ClickAction onDismissRequest, final ClickAction onBack, final Modifier modifier, final int changedFlags, final int variant) {
        this.variant = variant;
        this.expanded = expanded;
        this.tracks = tracks;
        this.selectedTrack = selectedTrack;
        this.onTrackSelected = onTrackSelected;
        this.onDismissRequest = onDismissRequest;
        this.onBack = onBack;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    /**
     * Puts the view model in the modifier slot and the Long in the callback slot, matching the
     * casts in the variant 0 branch.
     */
    public TrackSelectorContent(final String tracks, final String selectedTrack, final Long onTrackSelected, final boolean expanded, final ClickAction onDismissRequest, final ClickAction onBack, final PlayerViewModel viewModel, final int changedFlags) {
        this.variant = 0;
        this.tracks = tracks;
        this.selectedTrack = selectedTrack;
        this.onTrackSelected = onTrackSelected;
        this.expanded = expanded;
        this.onDismissRequest = onDismissRequest;
        this.onBack = onBack;
        this.modifier = viewModel;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int variant = this.variant;
        switch (variant) {
            // Every variant other than 0, 1 and 2, such as 3 or -1, shows the subtitle selector
            // and casts the selected item to SubtitleOption.
            default: {
                final Composer composer = (Composer)o;
                ((Integer)o2).intValue();
                // As in the other branches, bit 0 is set on the stored flags before
                // updateChangedFlags, and the incoming int is not used.
                final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                SubtitleSelectorKt.SubtitleSelector(this.expanded, (List)this.tracks, (SubtitleOption)this.selectedTrack, (ValueCallback)this.onTrackSelected, (ClickAction)this.onDismissRequest, (ClickAction)this.onBack, (Modifier)this.modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 0: {
                final Composer composer2 = (Composer)o;
                ((Integer)o2).intValue();
                final int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                PlayerScreenKt.playerScreen((String)this.tracks, (String)this.selectedTrack, (Long)this.onTrackSelected, this.expanded, (ClickAction)this.onDismissRequest, (ClickAction)this.onBack, (PlayerViewModel)this.modifier, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            }
            case 1: {
                final Composer composer3 = (Composer)o;
                ((Integer)o2).intValue();
                final int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                AudioTrackSelectorKt.AudioTrackSelector(this.expanded, (List)this.tracks, (AudioTrack)this.selectedTrack, (ValueCallback)this.onTrackSelected, (ClickAction)this.onDismissRequest, (ClickAction)this.onBack, (Modifier)this.modifier, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
            }
            case 2: {
                final Composer composer4 = (Composer)o;
                ((Integer)o2).intValue();
                final int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                QualitySelectorKt.QualitySelector(this.expanded, (List)this.tracks, (VideoTrack)this.selectedTrack, (ValueCallback)this.onTrackSelected, (ClickAction)this.onDismissRequest, (ClickAction)this.onBack, (Modifier)this.modifier, composer4, updateChangedFlags4);
                return Unit.INSTANCE;
            }
        }
    }
}
