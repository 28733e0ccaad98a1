/*
 * Wraps another Function0: invoke runs the wrapped action once and returns Unit.INSTANCE. Every
 * branch of the switch does the same, including default for values outside 0 to 6, so the result
 * does not depend on kind.
 */
package com.selvemex.tv.presentation.screens.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionInvoker implements Function0 {

    public final int kind;
    /**
     * Called once per invoke; a null action makes invoke throw NullPointerException.
     */
    public final Function0 action;

    public ActionInvoker(int i, Function0 action) {
        this.kind   = i;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: this.action.invoke();
                return Unit.INSTANCE;
            case 1: this.action.invoke();
                return Unit.INSTANCE;
            case 2: this.action.invoke();
                return Unit.INSTANCE;
            case 3: this.action.invoke();
                return Unit.INSTANCE;
            case 4: this.action.invoke();
                return Unit.INSTANCE;
            case 5: this.action.invoke();
                return Unit.INSTANCE;
            case 6: this.action.invoke();
                return Unit.INSTANCE;
            default: this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
