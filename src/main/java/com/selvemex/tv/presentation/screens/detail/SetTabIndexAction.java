/*
 * Click action that writes a fixed value into the shared tab index state, with kind picking the
 * value. Kinds 0 and 3 write 0, 1 and 4 write 1, 5 writes 2, 6 writes 3, 2 writes 5, and any other
 * kind writes 4.
 */
package com.selvemex.tv.presentation.screens.detail;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetTabIndexAction implements Function0 {
    public final int kind;
    /**
     * Each invoke overwrites this state and never reads it first.
     */
    public final MutableIntState tabIndex;

    public SetTabIndexAction(MutableIntState mutableIntState, int i) {
        this.kind = i;
        this.tabIndex = mutableIntState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.tabIndex.setIntValue(0);
                return Unit.INSTANCE;
            case 1:
                this.tabIndex.setIntValue(1);
                return Unit.INSTANCE;
            case 2:
                this.tabIndex.setIntValue(5);
                return Unit.INSTANCE;
            case 3:
                this.tabIndex.setIntValue(0);
                return Unit.INSTANCE;
            case 4:
                this.tabIndex.setIntValue(1);
                return Unit.INSTANCE;
            case 5:
                this.tabIndex.setIntValue(2);
                return Unit.INSTANCE;
            case 6:
                this.tabIndex.setIntValue(3);
                return Unit.INSTANCE;
            // Kind 7, or a negative kind such as -1, reaches this branch and writes 4.
            default:
                this.tabIndex.setIntValue(4);
                return Unit.INSTANCE;
        }
    }
}
