/*
 * Holds one untracked composable lambda around PlayerOverlayContent2.INSTANCE, built once when the
 * class initializes and shared by every use.
 */
package com.selvemex.tv.presentation.screens.player;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletonsPlayerScreenKt {
    public static final ComposableLambda playerOverlayLambda = ComposableLambdaKt.composableLambdaInstance(-400812920, false, PlayerOverlayContent2.INSTANCE);
}
