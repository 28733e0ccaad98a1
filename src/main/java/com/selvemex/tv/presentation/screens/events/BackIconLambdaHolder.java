/*
 * Exposes the back-icon body as one shared composable lambda, under the same key its trace events
 * use.
 */
package com.selvemex.tv.presentation.screens.events;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class BackIconLambdaHolder {
    public static final ComposableLambda BackIconLambda = ComposableLambdaKt.composableLambdaInstance(-141939157, false, BackIconComposable.instance);
}
