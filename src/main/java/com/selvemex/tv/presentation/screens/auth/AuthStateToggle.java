/*
 * Changes one MutableState in one of three ways, selected by the tag fixed at construction:
 * inverting a Boolean, setting a fixed Boolean, or clearing it to an empty String. Each invoke
 * call makes one write and returns Unit, so the object can serve as a no-argument click callback.
 * AuthFieldContent uses tag 0 for its password toggle.
 */
package com.selvemex.tv.presentation.screens.auth;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AuthStateToggle implements Function0 {
    public final int $callbackTag;
    /**
     * The type the state holds depends on the tag: Boolean for every tag except 9, which writes a
     * String.
     */
    public final MutableState state;

    public AuthStateToggle(MutableState mutableState, int i) {
        this.$callbackTag = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.$callbackTag) {
            case 0:
                // Inverting reads before it writes, so the state must already hold a non-null
                // Boolean; a null fails on unboxing and any other type fails the cast.
                MutableState mutableState0 = this.state;
                mutableState0.setValue(!((Boolean) mutableState0.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 1:
                // Tags 1, 5, 8, 16 and 17 set true, and tags 2, 3, 4, 6, 7, 10, 11, 14 and 15 set
                // false, whatever the current value.
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 3:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 4:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 5:
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 6:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 7:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 8:
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 9:
                // Tag 9 is the only branch that stores a String, replacing the value with an empty
                // one.
                this.state.setValue("");
                return Unit.INSTANCE;
            case 10:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 11:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 12:
                MutableState mutableState = this.state;
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 13:
                MutableState mutableState2 = this.state;
                mutableState2.setValue(!((Boolean) mutableState2.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 14:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 15:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 16:
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 17:
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 18:
                MutableState mutableState3 = this.state;
                mutableState3.setValue(!((Boolean) mutableState3.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 19:
                MutableState mutableState4 = this.state;
                mutableState4.setValue(!((Boolean) mutableState4.getValue()).booleanValue());
                return Unit.INSTANCE;
            default:
                // Tags 12, 13, 18 and 19 invert like tag 0, and so does every unlisted tag,
                // including negative values and values above 19.
                MutableState mutableState5 = this.state;
                mutableState5.setValue(!((Boolean) mutableState5.getValue()).booleanValue());
                return Unit.INSTANCE;
        }
    }
}
