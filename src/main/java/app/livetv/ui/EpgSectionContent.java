/*
 * Captures every argument of ChannelSelectorComposables.modernChannelSelector so the selector can
 * be replayed with a Composer. The captured values and the two stored flag words are passed
 * through unchanged on each invoke. The changed argument that invoke receives has no effect.
 */
package app.livetv.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import callbacks.ClickAction;
import callbacks.ComposableContent;
import callbacks.ValueCallback;

import com.selvemex.tv.presentation.components.livetv.ChannelSelectorComposables;
import com.selvemex.tv.presentation.screens.livetv.EPGViewModel;

import core.NoResult;

import java.util.List;
import java.util.Map;

public final class EpgSectionContent implements ComposableContent {
    public final boolean expanded;
    public final List channels;
    public final String selectedChannelId;
    public final ValueCallback onChannelSelected;
    public final ClickAction onBack;
    public final Modifier modifier;
    public final EPGViewModel viewModel;
    /**
     * Map of program data handed to the selector as given; its key and value types are not checked
     * here.
     */
    public final Map programsByChannel;
    /**
     * Handed to the selector as given, paired with the channel and program lists.
     */
    public final Map focusRequesters;
    public final List programs;
    public final String selectedProgramId;
    public final ValueCallback onProgramSelected;
    /**
     * Flag words saved at construction and used on every replay.
     */
    public final int changedFlags;
    public final int changedFlags2;

    public EpgSectionContent(boolean expanded,
                             List channels, String selectedChannelId,
                             ValueCallback onChannelSelected, ClickAction onBack,
                             Modifier modifier, EPGViewModel viewModel,
                             Map programsByChannel, Map focusRequesters, List programs,
                             String selectedProgramId,
                             ValueCallback onProgramSelected, int changedFlags, int changedFlags2) {
        this.expanded = expanded;
        this.channels = channels;
        this.selectedChannelId = selectedChannelId;
        this.onChannelSelected = onChannelSelected;
        this.onBack = onBack;
        this.modifier = modifier;
        this.viewModel = viewModel;
        this.programsByChannel = programsByChannel;
        this.focusRequesters = focusRequesters;
        this.programs = programs;
        this.selectedProgramId = selectedProgramId;
        this.onProgramSelected = onProgramSelected;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer) composer;
        ((Integer) changed).intValue();
        // Sets the lowest bit of the first flag word before updateChangedFlags; the second word is
        // passed without it.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int $changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        // All fourteen captured values are passed in constructor order, followed by the composer
        // and the two derived flag words.
        ChannelSelectorComposables.modernChannelSelector(expanded, channels, selectedChannelId, onChannelSelected, onBack,
                modifier, viewModel, programsByChannel, focusRequesters,
                programs, selectedProgramId, onProgramSelected,
                $composer, $changed, $changed1);
        // The return value carries no data; callers receive the shared NoResult instance.
        return NoResult.INSTANCE;
    }

}
