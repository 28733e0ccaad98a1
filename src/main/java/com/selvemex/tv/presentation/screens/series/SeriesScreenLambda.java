/*
 * One restart lambda class serves two unrelated composables. The first constructor sets kind 0 and
 * captures the arguments of SeriesDetailScreenKt.seriesEpisodesLayout; the second sets kind 1 and
 * captures those of AppNavigationKt.AppNavigation. Both reuse the same Object fields, whose
 * meaning depends on kind, and invoke casts them back to the types the chosen function needs.
 */
package com.selvemex.tv.presentation.screens.series;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import com.selvemex.tv.domain.model.Season;
import com.selvemex.tv.domain.model.SeriesDetails;
import com.selvemex.tv.presentation.screens.home.components.AppNavigationKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Shared lambda: kind 0 draws the episodes layout, kind 1 the navigation. */
public final class SeriesScreenLambda implements Function2 {
    public final int kind;
    /**
     * Holds the SeriesDetails for kind 0 and the first String for kind 1.
     */
    public final Object value;
    public final List items;
    /**
     * For kind 0, primary, secondary, tertiary and extra hold the Season, second list,
     * SeriesResumeInfo and FocusRequester. For kind 1 they hold the second to fourth click actions
     * and the String that follows them.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object extra;
    public final Function1 onSelect;
    /**
     * For kind 0 this holds the second Function1 callback, which invoke casts back to Function1;
     * for kind 1 it holds the last String.
     */
    public final Object label;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int changed;

    public SeriesScreenLambda(SeriesDetails seriesDetails, List list, Season season, List list2, SeriesResumeInfo seriesResumeInfo, FocusRequester focusRequester, Function1 valueCallback, Function1 valueCallback2, Function0 clickAction, Modifier modifier, int i) {
        this.kind = 0;
        this.value = seriesDetails;
        this.items = list;
        this.primary = season;
        this.secondary = list2;
        this.tertiary = seriesResumeInfo;
        this.extra = focusRequester;
        this.onSelect = valueCallback;
        this.label = valueCallback2;
        this.onClick = clickAction;
        this.modifier = modifier;
        this.changed = i;
    }

    /**
     * value, items, onSelect and onClick take the first four arguments directly, then three more
     * actions go into primary to tertiary and two strings into extra and label. invoke must cast
     * them back in exactly that order.
     */
    public SeriesScreenLambda(String str, List list, Function1 valueCallback, Function0 clickAction, Function0 clickAction2, Function0 clickAction3, Function0 clickAction4, String str2, String str3, Modifier modifier, int i) {
        this.kind = 1;
        this.value = str;
        this.items = list;
        this.onSelect = valueCallback;
        this.onClick = clickAction;
        this.primary = clickAction2;
        this.secondary = clickAction3;
        this.tertiary = clickAction4;
        this.extra = str2;
        this.label = str3;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Any kind other than 0 takes the navigation branch; only these two constructors set kind,
        // so in practice that means kind 1.
        switch (this.kind) {
            case 0:
                // If a stored value does not match its cast, the error is a ClassCastException at
                // recomposition rather than at construction.
                SeriesDetailScreenKt.seriesEpisodesLayout((SeriesDetails) this.value, this.items, (Season) this.primary, (List) this.secondary, (SeriesResumeInfo) this.tertiary, (FocusRequester) this.extra, this.onSelect, (Function1) this.label, this.onClick, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                AppNavigationKt.AppNavigation((String) this.value, this.items, this.onSelect, this.onClick, (Function0) this.primary, (Function0) this.secondary, (Function0) this.tertiary, (String) this.extra, (String) this.label, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
