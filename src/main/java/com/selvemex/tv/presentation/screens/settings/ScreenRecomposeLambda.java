/*
 * Restarts DeviceManagementHeader with the two callbacks and two integers captured from its first
 * call. It passes the stored changed flags, with bit 0 set, through updateChangedFlags. The
 * incoming changed argument is unboxed and otherwise ignored.
 */
package com.selvemex.tv.presentation.screens.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * ScreenRecomposeLambda - Recomposition lambda for DeviceManagementHeader.
 */
public final class ScreenRecomposeLambda implements Function2 {
    public final Function0 apkPicker;
    public final int fileManager;
    public final int headerValue;
    public final Function0 logs;
    /**
     * Changed flags of the original header call, not of this restart.
     */
    public final int $changed1;

    public ScreenRecomposeLambda(Function0 apkPicker, int fileManager, int headerValue, Function0 logs, int changed) {
        this.apkPicker = apkPicker;
        this.fileManager = fileManager;
        this.headerValue = headerValue;
        this.logs = logs;
        this.$changed1 = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int i = this.$changed1 | 1;
        // Arguments go back in the constructor's order, so the field names need not match the
        // header's parameter names.
        DeviceManagementScreenKt.DeviceManagementHeader(this.apkPicker, this.fileManager, this.headerValue, this.logs, composer, RecomposeScopeImplKt.updateChangedFlags(i));
        return Unit.INSTANCE;
    }
}
