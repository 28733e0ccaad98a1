/*
 * Replays one GuideDetailPane call whenever the composition invokes it with a Composer. The call
 * gets the captured current and previous streams, header content, program, EPG entries, expanded
 * switch, DrmHelper and modifier. Only one flags word is kept because this call takes a single
 * changed-flags parameter.
 */
package com.selvemex.tv.presentation.screens.livetv;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.selvemex.tv.domain.model.ContentStream;
import com.selvemex.tv.domain.model.EPGProgram;
import com.selvemex.tv.presentation.player.DrmHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class LiveTvPreviewLambda implements Function2 {
    public final ContentStream currentStream;
    /**
     * Both streams are handed to GuideDetailPane side by side, and nothing in this class compares
     * them.
     */
    public final ContentStream previousStream;
    public final Function2 headerContent;
    public final EPGProgram program;
    public final List epgEntries;
    public final boolean expanded;
    /**
     * Called playerStateHelper in the constructor; it is the same DrmHelper under another field
     * name.
     */
    public final DrmHelper playerState;
    public final Modifier modifier;
    public final int changedFlags;

    public LiveTvPreviewLambda(ContentStream currentStream, ContentStream previousStream, Function2 headerContent, EPGProgram program, List epgEntries, boolean expanded, DrmHelper playerStateHelper, Modifier modifier, int changedFlags) {
        this.currentStream = currentStream;
        this.previousStream = previousStream;
        this.headerContent = headerContent;
        this.program = program;
        this.epgEntries = epgEntries;
        this.expanded = expanded;
        this.playerState = playerStateHelper;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object intValue) {
        Composer composer = (Composer) composerObject;
        ((Integer) intValue).getClass();
        // The int argument is discarded, and bit 0 of the captured flags is forced on before
        // updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        LiveTvScreenComposablesKt.GuideDetailPane(this.currentStream, this.previousStream, this.headerContent, this.program, this.epgEntries, this.expanded, this.playerState, this.modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
