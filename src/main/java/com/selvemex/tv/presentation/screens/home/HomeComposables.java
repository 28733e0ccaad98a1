/*
 * Holds one ComposableLambda, created at class initialization around PlayButtonOverlay.instance
 * with a fixed key and tracking turned off.
 */
package com.selvemex.tv.presentation.screens.home;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class HomeComposables {
    public static final ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance(-405933296, false, PlayButtonOverlay.instance);
}
