/*
 * Holds five untracked composable lambdas for the player screen. Each one is built once at class
 * initialization around a shared singleton body, under a fixed integer key.
 */
package com.selvemex.tv.presentation.screens.player;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PlayerScreenComposables {
    /**
     * This key equals the trace key inside BackIconLambda1, just as contentLambda5's key equals
     * the one in BackIconLambda5.
     */
    public static final ComposableLambda backIconLambda = ComposableLambdaKt.composableLambdaInstance(1023673776, false, BackIconLambda1.BIG);
    public static final ComposableLambda contentLambda2 = ComposableLambdaKt.composableLambdaInstance(188869581, false, ReplayButtonContent.INSTANCE);
    public static final ComposableLambda contentLambda3 = ComposableLambdaKt.composableLambdaInstance(1578984708, false, BackButtonContent.INSTANCE);
    public static final ComposableLambda contentLambda4 = ComposableLambdaKt.composableLambdaInstance(-772010683, false, HomeButtonContent.INSTANCE);
    public static final ComposableLambda contentLambda5 = ComposableLambdaKt.composableLambdaInstance(636099755, false, BackIconLambda5.BIG);

    /**
     * Only backIconLambda has an accessor; the others are read directly as fields.
     */
    public static ComposableLambda getBackIconLambda() {
        return backIconLambda;
    }
}
