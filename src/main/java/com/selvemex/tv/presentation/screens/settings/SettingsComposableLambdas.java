/*
 * Holds the device management screen's content lambdas as static singletons. Each wraps a
 * Function2 instance under a fixed group key with tracking off. Callers can pass these shared
 * objects instead of creating a new lambda on each composition.
 */
package com.selvemex.tv.presentation.screens.settings;

import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Composable lambda singletons of the device management screen.
 */
public abstract class SettingsComposableLambdas {

    /**
     * Each key is fixed per lambda, and Compose uses keys to match a group across recompositions,
     * so two entries should not share one.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda settingsLambda1 = ComposableLambdaKt.composableLambdaInstance(-1102928990, false, BackIconLambda.INSTANCE);
    public static final androidx.compose.runtime.internal.ComposableLambda settingsLambda2 = ComposableLambdaKt.composableLambdaInstance(98256523, false, RefreshIconLambda.INSTANCE);
    public static final androidx.compose.runtime.internal.ComposableLambda settingsLambda3 = ComposableLambdaKt.composableLambdaInstance(229532892, false, CurrentDeviceLabelContent.INSTANCE);
    public static final androidx.compose.runtime.internal.ComposableLambda settingsLambda4 = ComposableLambdaKt.composableLambdaInstance(-1472244947, false, DeleteIconLambda.INSTANCE);
    public static final androidx.compose.runtime.internal.ComposableLambda settingsLambda5 = ComposableLambdaKt.composableLambdaInstance(-2029121258, false, DeleteDeviceButtonContent.INSTANCE);
    public static final androidx.compose.runtime.internal.ComposableLambda settingsLambda6 = ComposableLambdaKt.composableLambdaInstance(-613216731, false, CancelDeleteButtonContent.INSTANCE);
    public static final androidx.compose.runtime.internal.ComposableLambda settingsLambda7 = ComposableLambdaKt.composableLambdaInstance(1280345257, false, WarningIconLambda.INSTANCE);
    /**
     * Its key matches the one DeleteDeviceTitleLambda passes to traceEventStart.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda deleteDeviceTitleLambda = ComposableLambdaKt.composableLambdaInstance(1544042282, false, DeleteDeviceTitleLambda.INSTANCE);
    /** The device-management header's two buttons: back on the left, refresh on the right. */
    public static final androidx.compose.runtime.internal.ComposableLambda headerLeadingIcon = settingsLambda1;
    /**
     * Like headerLeadingIcon, this alias is the same object as its source field and must stay
     * declared after it. Static fields initialize in textual order, so moving it above
     * settingsLambda2 would leave it null.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda headerTrailingIcon = settingsLambda2;
}
