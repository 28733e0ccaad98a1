/*
 * Captures every argument of ChannelSelectorComposables.epgOverlaySection so the call can be
 * replayed later with a Composer. The fields are fixed at construction, and each invoke passes
 * them through unchanged together with the two stored flag words.
 */
package app.livetv.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;

import callbacks.ClickAction;
import callbacks.ComposableContent;
import callbacks.ValueCallback;

import com.selvemex.tv.domain.model.ContentStream;
import com.selvemex.tv.presentation.components.livetv.ChannelSelectorComposables;

import core.NoResult;

import java.util.List;
import java.util.Map;

public final class ChannelPlayerContent implements ComposableContent {
    public final ContentStream stream;
    /**
     * Passed through as the program list for the overlay; its element type is not checked here.
     */
    public final List programs;
    public final FocusRequester focusRequester;
    public final boolean isFocused;
    public final int index;
    /**
     * Passed through unchanged as the requesters map for the overlay.
     */
    public final Map requesters;
    public final boolean showControls;
    public final boolean isLive;
    public final boolean isMuted;
    public final ClickAction onPlayerClick;
    public final ClickAction onRetry;
    public final ValueCallback onPlayerError;
    public final ValueCallback onSelected;
    /**
     * Stored flag words; invoke uses them instead of the changed argument it receives.
     */
    public final int changedFlags;
    public final int changedFlags2;

    public ChannelPlayerContent(ContentStream stream, List programs,
                                FocusRequester focusRequester, boolean isFocused, int index,
                                Map requesters,
                                boolean showControls, boolean isLive, boolean isMuted,
                                ClickAction onPlayerClick, ClickAction onRetry,
                                ValueCallback onPlayerError, ValueCallback onSelected,
                                int changedFlags, int changedFlags2) {
        this.stream = stream;
        this.programs = programs;
        this.focusRequester = focusRequester;
        this.isFocused = isFocused;
        this.index = index;
        this.requesters = requesters;
        this.showControls = showControls;
        this.isLive = isLive;
        this.isMuted = isMuted;
        this.onPlayerClick = onPlayerClick;
        this.onRetry = onRetry;
        this.onPlayerError = onPlayerError;
        this.onSelected = onSelected;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer) composer;
        ((Integer) changed).intValue();
        // Sets the lowest bit of the first stored flag word before passing it through
        // updateChangedFlags.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The second flag word goes through updateChangedFlags without that extra bit.
        int $changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        ChannelSelectorComposables.epgOverlaySection(stream, programs,
                focusRequester, isFocused, index, requesters,
                showControls, isLive, isMuted, onPlayerClick, onRetry, onPlayerError,
                onSelected, $composer, $changed, $changed1);
        // The return value carries no data; callers receive the shared NoResult instance.
        return NoResult.INSTANCE;
    }
}
