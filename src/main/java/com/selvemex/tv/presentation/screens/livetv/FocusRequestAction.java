/*
 * Wraps a focus request as a no-argument callback that reports success: invoke asks the stored
 * FocusRequester for focus, catches any Throwable the request raises, and returns a Boolean
 * instead of letting the error escape.
 */
package com.selvemex.tv.presentation.screens.livetv;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FocusRequestAction implements Function0 {
    public final LazyItemScope scope;
    public final boolean preferFirst;
    public final FocusRequester focusRequester;

    /** Requests focus and reports whether the request succeeded without throwing. */
    @Override
    public final Object invoke() {
        boolean preferFirst = this.preferFirst;
        FocusRequester focusRequester = this.focusRequester;
        Object result;
        try {
            if (preferFirst) {
                composebridge.FocusRequesterBridge.requestFocus(focusRequester);
            } else {
                composebridge.FocusRequesterBridge.requestFocus(focusRequester);
            }
            result = Unit.INSTANCE;
        } catch (Throwable throwable) {
            // The failure is kept as a Result failure object, so the check below can tell it apart
            // from the Unit stored on success.
            result = ResultKt.createFailure(throwable);
        }
        // The result is false only when requestFocus threw and true otherwise, for example when
        // the requester is attached and focus moves.
        return !(result instanceof Result.Failure);
    }

    public FocusRequestAction(LazyItemScope scope, boolean preferFirst, FocusRequester focusRequester) {
        this.scope = scope;
        this.preferFirst = preferFirst;
        this.focusRequester = focusRequester;
    }
}
