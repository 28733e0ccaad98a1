/*
 * Captures every argument of ChannelSelectorComposables.epgProgramCard so one program cell can be
 * replayed with a Composer. Each invoke forwards the captured program, state flags, focus
 * requester, position and callbacks, plus two stored flag words.
 */
package app.livetv.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;

import callbacks.ClickAction;
import callbacks.ComposableContent;
import callbacks.ValueCallback;

import com.selvemex.tv.domain.model.EPGProgram;
import com.selvemex.tv.presentation.components.livetv.ChannelSelectorComposables;

import core.NoResult;

public final class ProgramCellContent implements ComposableContent {
    public final EPGProgram program;
    public final boolean isCurrent;
    public final boolean isLive;
    public final boolean isFocused;
    public final FocusRequester focusRequester;
    public final int index;
    /**
     * Forwarded with index as the cell's position data; this class does not check that index is
     * less than count.
     */
    public final int count;
    public final ValueCallback onFocus;
    public final ClickAction onClick;
    public final ClickAction onLongClick;
    public final ClickAction onPrevious;
    /**
     * Unlike the other navigation actions, this is a value callback rather than a click action.
     */
    public final ValueCallback onNext;
    /**
     * Flag words fixed at construction and reused on every replay.
     */
    public final int changedFlags;
    public final int changedFlags2;

    public ProgramCellContent(EPGProgram program, boolean isCurrent, boolean isLive,
                              boolean isFocused, FocusRequester focusRequester,
                              int index, int count, ValueCallback onFocus,
                              ClickAction onClick, ClickAction onLongClick,
                              ClickAction onPrevious, ValueCallback onNext,
                              int changedFlags, int changedFlags2) {
        this.program = program;
        this.isCurrent = isCurrent;
        this.isLive = isLive;
        this.isFocused = isFocused;
        this.focusRequester = focusRequester;
        this.index = index;
        this.count = count;
        this.onFocus = onFocus;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onPrevious = onPrevious;
        this.onNext = onNext;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer) composer;
        ((Integer) changed).intValue();
        // Sets the lowest bit of the first flag word before updateChangedFlags; the second word is
        // passed without that bit.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int $changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        ChannelSelectorComposables.epgProgramCard(program, isCurrent, isLive, isFocused,
                focusRequester, index, count, onFocus, onClick, onLongClick, onPrevious, onNext, $composer, $changed, $changed1);
        // The return value carries no data; callers receive the shared NoResult instance.
        return NoResult.INSTANCE;
    }

}
