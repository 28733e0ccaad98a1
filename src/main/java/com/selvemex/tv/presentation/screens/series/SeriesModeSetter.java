/*
 * A no-argument action that writes a fixed SeriesDetailMode into a shared MutableState, with the
 * mode chosen by kind.
 */
package com.selvemex.tv.presentation.screens.series;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Switches the series detail screen between its hero and episodes modes. */
public final class SeriesModeSetter implements Function0 {
    /**
     * Kind 1 selects Episodes; kind 0 and every other value select Hero.
     */
    public final int kind;
    public final MutableState<SeriesDetailMode> modeState;

    public SeriesModeSetter(MutableState<SeriesDetailMode> mutableState, int i) {
        this.kind = i;
        this.modeState = mutableState;
    }

    @Override
    public final Object invoke() {
        // Each call overwrites the state without checking it first, so repeated clicks reassign
        // the same mode.
        switch (this.kind) {
            case 0:
                this.modeState.setValue(SeriesDetailMode.Hero);
                return Unit.INSTANCE;
            case 1:
                MutableState<SeriesDetailMode> mutableState = this.modeState;
                SeriesDetailMode seriesDetailMode = SeriesDetailMode.Episodes;
                mutableState.setValue(seriesDetailMode);
                return Unit.INSTANCE;
            default:
                this.modeState.setValue(SeriesDetailMode.Hero);
                return Unit.INSTANCE;
        }
    }
}
