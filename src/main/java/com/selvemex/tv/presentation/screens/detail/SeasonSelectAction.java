/*
 * Click action that hands the captured Season to onSeasonSelect. The kind 0 branch and the default
 * branch make the same single call, so kind does not change the result.
 */
package com.selvemex.tv.presentation.screens.detail;

import com.selvemex.tv.domain.model.Season;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SeasonSelectAction implements Function0 {

    public final int kind;
    /**
     * Called with season once per invoke; a null season is passed on as is.
     */
    public final Function1 onSeasonSelect;
    public final Season season;

    public SeasonSelectAction(Function1 onSeasonSelect, Season season, int i) {
        this.kind           = i;
        this.onSeasonSelect = onSeasonSelect;
        this.season         = season;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.onSeasonSelect.invoke(this.season);
                return Unit.INSTANCE;
            default:
                this.onSeasonSelect.invoke(this.season);
                return Unit.INSTANCE;
        }
    }
}
