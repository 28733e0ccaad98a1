/*
 * Captures every argument of one CategoryRail call so that the composition can run it again later.
 * Invoke takes the Composer it is handed and calls CategoryRail once more with the same items,
 * texts, focus requester, retry and select callbacks and modifier. The fields are final, so each
 * replay uses the values fixed at construction, and only the flags word is rebuilt.
 */
package com.selvemex.tv.presentation.screens.livetv;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class LiveTvFocusLambda implements Function2 {
    public final List items;
    public final String title;
    public final String subtitle;
    public final String actionLabel;
    public final FocusRequester focusRequester;
    public final Function0 onRetry;
    public final Function1 onSelect;
    public final Modifier modifier;
    /**
     * Changed-flags word from the first call; invoke sets its lowest bit before it passes the word
     * on.
     */
    public final int changedFlags;

    public LiveTvFocusLambda(List items, String title, String subtitle, String actionLabel, FocusRequester focusRequester, Function0 onRetry, Function1 onSelect, Modifier modifier, int changedFlags) {
        this.items = items;
        this.title = title;
        this.subtitle = subtitle;
        this.actionLabel = actionLabel;
        this.focusRequester = focusRequester;
        this.onRetry = onRetry;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object intValue) {
        Composer composer = (Composer) composerObject;
        ((Integer) intValue).getClass();
        // The int argument is only cast and then dropped. Bit 0 is forced on in the captured word,
        // and updateChangedFlags adjusts the result for this restarted call.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        LiveTvScreenComposablesKt.CategoryRail(this.items, this.title, this.subtitle, this.actionLabel, this.focusRequester, this.onRetry, this.onSelect, this.modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
