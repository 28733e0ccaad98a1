/*
 * Runs a stored callback and then clears a boolean MutableState. Kind 0 first sets the state to
 * true, so it reads true while the callback runs. Kinds 1, 2 and every other value behave the same
 * way and only clear the state afterwards.
 */
package com.selvemex.tv.presentation.screens.settings;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * StateResetAction - Runs an action and then sets a state to false.
 * Kind 0 also sets the state to true while the action runs.
 */
public final class StateResetAction implements Function0 {
    public final Function0 apkPicker;
    public final MutableState fileManager;
    public final int logs;

    public StateResetAction(Function0 action, MutableState state, int kind) {
        this.logs = kind;
        this.apkPicker = action;
        this.fileManager = state;
    }

    @Override
    public final Object invoke() {
        switch (this.logs) {
            // If the action throws, the setValue that follows is skipped: kind 0 leaves the state
            // true, and the other kinds leave it unchanged.
            case 0:
                this.fileManager.setValue(Boolean.TRUE);
                this.apkPicker.invoke();
                this.fileManager.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                this.apkPicker.invoke();
                this.fileManager.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                this.apkPicker.invoke();
                this.fileManager.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.apkPicker.invoke();
                this.fileManager.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
