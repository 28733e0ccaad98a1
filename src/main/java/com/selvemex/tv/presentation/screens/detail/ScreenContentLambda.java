/*
 * Re-calls one of eight composables, chosen by kind, with the captured values and the given
 * composer. The saved flags are passed with their lowest bit set, through updateChangedFlags. The
 * fields are untyped slots that each branch casts to its target's parameter types, so the
 * constructor must store values of the types that branch expects, or invoke throws
 * ClassCastException. Some constructors fix the kind themselves, while the two that take kind fit
 * particular groups of kinds.
 */
package com.selvemex.tv.presentation.screens.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import com.selvemex.tv.domain.model.ContentDetails;
import com.selvemex.tv.domain.model.ContentItem;
import com.selvemex.tv.domain.model.Season;
import com.selvemex.tv.presentation.screens.home.HomeScreenKt;
import com.selvemex.tv.presentation.screens.player.ComposeStateUtils;
import com.selvemex.tv.presentation.screens.search.SearchScreenKt;
import com.selvemex.tv.presentation.screens.series.SeriesDetailScreenKt;

import app.player.controls.PlayerSettingsDialogKt;
import search.components.SearchResultCardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import java.util.List;

public final class ScreenContentLambda implements Function2 {

    /**
     * Each branch passes changedFlags | 1 through updateChangedFlags, so 4 becomes 5 before the
     * update.
     */
    public final int changedFlags;
    public final Object    first;
    /**
     * The only typed slot; every branch passes it where its composable expects a Function0.
     */
    public final Function0 second;
    public final Object    third;
    public final Object    fourth;
    public final Object fifth;
    // selects which composable this lambda renders
    public final int         kind;

    /**
     * Fits kinds 0, 3 and the default branch. Kind 0 expects a ContentDetails first and a
     * Function1 fifth, kind 3 a String first and a Modifier fifth, and the default branch a
     * ContentItem first and a Modifier fifth.
     */
    public ScreenContentLambda(Object first, Function0 second, Function0 third, Function0 fourth, Object fifth, int changedFlags, int kind) {
        this.kind         = kind;
        this.first        = first;
        this.second       = second;
        this.third        = third;
        this.fourth       = fourth;
        this.fifth        = fifth;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                DetailScreenKt.DetailContent((ContentDetails) this.first, this.second, (Function0) third, (Function0) fourth, (Function1) fifth, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Here fifth, the Function1, goes before fourth, the DetailViewModel, matching how
                // the kind 1 constructor stores them.
                DetailScreenKt.DetailScreen((String) this.first, this.second, (Function3) third, (Function1) fifth, (DetailViewModel) fourth, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Slots map out of order: third carries the List, fifth the Function1 and fourth
                // the Modifier, as filled by the constructor that takes them in the order first,
                // third, fifth, second, fourth.
                HomeScreenKt.CategoryItem((String) this.first, (List) this.third, (Function1) this.fifth, this.second, (Modifier) this.fourth, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ComposeStateUtils.playbackEndedOverlay((String) this.first, this.second, (Function0) this.third, (Function0) this.fourth, (Modifier) this.fifth, composer4, updateChangedFlags4);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Fifth, the Function1, comes second in this call, and fourth holds the
                // FocusRequester, as the kind 4 constructor stores them.
                SearchScreenKt.SearchHeader((String) this.first, (Function1) this.fifth, this.second, (Function0) this.third, (FocusRequester) this.fourth, composer5, updateChangedFlags5);
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Uses the same slot layout as kind 2, with a List first and a Season in third.
                SeriesDetailScreenKt.seasonRail((List) this.first, (Season) this.third, (Function1) this.fifth, this.second, (Modifier) this.fourth, composer6, updateChangedFlags6);
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags7 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Both String slots lead, then the two Function1 callbacks with fifth before
                // fourth, then second; the kind 6 constructor fills them that way.
                PlayerSettingsDialogKt.PlayerSettingsDialog((String) this.first, (String) this.third, (Function1) this.fifth, (Function1) this.fourth, this.second, composer7, updateChangedFlags7);
                return Unit.INSTANCE;
            // Any kind outside 0 to 6 lands here and needs a ContentItem first and a Modifier
            // fifth.
            default:
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags8 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                SearchResultCardKt.SearchResultCard((ContentItem) this.first, this.second, (Function0) this.third, (Function0) this.fourth, (Modifier) this.fifth, composer8, updateChangedFlags8);
                return Unit.INSTANCE;
        }
    }

    /**
     * Fits kinds 2 and 5, whose targets take a leading value, a third value, a Function1, a
     * Function0 and a Modifier, in that order.
     */
    public ScreenContentLambda(Object first, Object third, Function1 fifth, Function0 second, Modifier fourth, int changedFlags, int kind) {
        this.kind         = kind;
        this.first        = first;
        this.third        = third;
        this.fifth        = fifth;
        this.second       = second;
        this.fourth       = fourth;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind 1, so an instance built here can only call DetailScreen.
     */
    public ScreenContentLambda(String first, Function0 second, Function3 third, Function1 fifth, DetailViewModel fourth, int changedFlags) {
        this.kind         = 1;
        this.first        = first;
        this.second       = second;
        this.third        = third;
        this.fifth        = fifth;
        this.fourth       = fourth;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind 4 for SearchHeader.
     */
    public ScreenContentLambda(String first, Function1 fifth, Function0 second, Function0 third, FocusRequester fourth, int changedFlags) {
        this.kind         = 4;
        this.first        = first;
        this.fifth        = fifth;
        this.second       = second;
        this.third        = third;
        this.fourth       = fourth;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind 6 for PlayerSettingsDialog; the two String arguments fill first and third.
     */
    public ScreenContentLambda(String first, String third, Function1 fifth, Function1 fourth, Function0 second, int changedFlags) {
        this.kind         = 6;
        this.first        = first;
        this.third        = third;
        this.fifth        = fifth;
        this.fourth       = fourth;
        this.second       = second;
        this.changedFlags = changedFlags;
    }
}
