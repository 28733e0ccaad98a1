/*
 * Handles a settings card click by branching on the card's id. Two ids call the callbacks passed
 * in, and the other two set a boolean MutableState to true.
 */
package com.selvemex.tv.presentation.screens.settings;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * SettingsItemClickAction - Click action for SettingsCardItem.
 * Routes navigation when card is clicked.
 */
public final class SettingsItemClickAction implements Function0 {
    public final SettingsCardItem apkPicker;
    /**
     * Stores the onDevicesClick callback, while logs stores onUpdatesClick; the "devices" and
     * "updates" cases rely on this pairing.
     */
    public final Function0 fileManager;
    public final Function0 logs;
    public final MutableState navHostController;
    public final MutableState languageDialogVisible;

    public SettingsItemClickAction(SettingsCardItem item, Function0 onDevicesClick, Function0 onUpdatesClick, MutableState accountState, MutableState languageState) {
        this.apkPicker = item;
        this.fileManager = onDevicesClick;
        this.logs = onUpdatesClick;
        this.navHostController = accountState;
        this.languageDialogVisible = languageState;
    }

    @Override
    public final Object invoke() {
        // A null id makes the String switch throw NullPointerException. An id that matches none of
        // the four cases does nothing.
        String str = this.apkPicker.id;
        switch (str) {
            case "updates":
                this.logs.invoke();
                break;
            case "devices":
                this.fileManager.invoke();
                break;
            case "language":
                this.languageDialogVisible.setValue(true);
                break;
            case "account":
                // Only raises the flag; nothing in this action sets it back to false.
                this.navHostController.setValue(true);
                break;
        }
        return Unit.INSTANCE;
    }
}
