/*
 * Replays one of three composables with stored arguments: kind 0 draws buttonContent, kind 1 draws
 * InfoOverlay, and any other kind draws SeasonRailItem. The Object fields hold different types for
 * each kind and are cast back in invoke, so the constructor arguments must fit the kind. The first
 * constructor takes kind from its caller. The second always sets 2 and stores a Season and a click
 * action for the rail item.
 */
package app.ui.iptv;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.selvemex.tv.domain.model.EPGProgram;
import com.selvemex.tv.domain.model.Season;
import com.selvemex.tv.presentation.components.ButtonSize;
import com.selvemex.tv.presentation.screens.livetv.LiveTVScreenKt;
import com.selvemex.tv.presentation.screens.series.SeriesDetailScreenKt;

import results.EmptyResult;

public final class SeasonWrapper implements callbacks.ComposableContent{
    public final int kind;
    /**
     * Holds a String for kinds 0 and 1, and a Season for kind 2.
     */
    public final Object text;
    public final boolean active;
    /**
     * Holds an ImageVector for kind 0, an EPGProgram for kind 1 and a click action for kind 2.
     */
    public final Object selectedScaleFactor;
    /**
     * Holds a ButtonSize for kind 0, and a Modifier for kinds 1 and 2.
     */
    public final Object focusScaleFactor;
    public final int changed;

    /**
     * The caller must pass values that fit kind: an ImageVector and a ButtonSize for 0, or an
     * EPGProgram and a Modifier for 1. Otherwise the cast in invoke throws ClassCastException.
     */
    public SeasonWrapper(String text, Object selectedScaleFactor, boolean active, Object focusScaleFactor, int changed, int kind) {
        this.kind = kind;
        this.text = text;
        this.selectedScaleFactor = selectedScaleFactor;
        this.active = active;
        this.focusScaleFactor = focusScaleFactor;
        this.changed = changed;
    }

    public SeasonWrapper(Season text, boolean active, callbacks.ClickAction selectedScaleFactor, Modifier focusScaleFactor, int changed) {
        this.kind = 2;
        this.text = text;
        this.active = active;
        this.selectedScaleFactor = selectedScaleFactor;
        this.focusScaleFactor = focusScaleFactor;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return switch (kind) {
            case 1 -> {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                LiveTVScreenKt.InfoOverlay((String) this.text, (EPGProgram) this.selectedScaleFactor, this.active, (Modifier) this.focusScaleFactor, composer, changed);
                yield EmptyResult.INSTANCE;
            }
            default -> {
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The stored click action is cast to Function0 here to fit SeasonRailItem's
                // parameter.
                SeriesDetailScreenKt.SeasonRailItem((Season) this.text, this.active, (kotlin.jvm.functions.Function0) this.selectedScaleFactor, (Modifier) this.focusScaleFactor, composer2, changed2);
                yield EmptyResult.INSTANCE;
            }
            case 0 -> {
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                int changed3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // For kind 0 the boolean active fills buttonContent's third parameter, and the
                // composer and flags follow.
                IptvButtonKt.buttonContent((String) this.text, (ImageVector) this.selectedScaleFactor, this.active, (ButtonSize) this.focusScaleFactor, composer3, changed3);
                yield EmptyResult.INSTANCE;
            }
        };
    }
}
