package com.selvemex.tv.presentation.screens.settings;

import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Composable lambda singletons of the Google TV settings screen.
 */
public abstract class GoogleTvSettingsLambdas {

    /**
     * The key -866268862 is also the trace key used in BackButtonIconLambda.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda backButtonLambda = ComposableLambdaKt.composableLambdaInstance(-866268862, false, BackButtonIconLambda.INSTANCE);
}
