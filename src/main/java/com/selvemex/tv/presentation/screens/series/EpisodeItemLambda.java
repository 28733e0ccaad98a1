/*
 * Captures the arguments of one SeriesDetailScreenKt.EpisodeRow call, so Compose can re-run that
 * row by invoking this object with a Composer; the captured values are replayed unchanged each
 * time.
 */
package com.selvemex.tv.presentation.screens.series;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.selvemex.tv.domain.model.Episode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class EpisodeItemLambda implements Function2 {
    public final Episode episode;
    public final int index;
    public final Modifier modifier;
    public final Function0 onClick;
    public final float progress;
    public final int changedBits;

    public EpisodeItemLambda(Episode episode, int i, float f, Function0 clickAction, Modifier modifier, int i2) {
        this.episode = episode;
        this.index = i;
        this.progress = f;
        this.onClick = clickAction;
        this.modifier = modifier;
        this.changedBits = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The second invoke argument is ignored; ORing 1 into the stored bits sets the lowest flag
        // bit before updateChangedFlags adjusts them for the re-run.
        SeriesDetailScreenKt.EpisodeRow(this.episode, this.index, this.progress, this.onClick, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
        return Unit.INSTANCE;
    }
}
