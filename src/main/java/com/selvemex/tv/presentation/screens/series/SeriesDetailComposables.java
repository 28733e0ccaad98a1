/*
 * Keeps the screen's composable lambdas as static ComposableLambda instances. Each is created once
 * with a fixed integer key and tracking off, so every composition reuses the same objects instead
 * of allocating new ones.
 */
package com.selvemex.tv.presentation.screens.series;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Cached composable lambdas of the series detail screen.
 */
public abstract class SeriesDetailComposables {
    
    /**
     * This key matches the one SeriesBackIconLambda passes to traceEventStart, which ties its
     * trace events to this lambda.
     */
    public static final ComposableLambda backIconLambda =
        ComposableLambdaKt.composableLambdaInstance(1052971031, false, SeriesBackIconLambda.instance);
    
    
    /**
     * Each remaining field pairs its own key with a shared instance; the six keys all differ from
     * one another.
     */
    public static final ComposableLambda episodeRowLambda =
        ComposableLambdaKt.composableLambdaInstance(353297555, false, AuthRepositoryImpl.INSTANCE);
    
    
    public static final ComposableLambda emptyStateLambda =
        ComposableLambdaKt.composableLambdaInstance(-771724292, false, RestartButtonContent.INSTANCE);
    
    
    public static final ComposableLambda errorLambda =
        ComposableLambdaKt.composableLambdaInstance(-1957583949, false, NextButtonContent.INSTANCE);
    
    
    public static final ComposableLambda loadingLambda =
        ComposableLambdaKt.composableLambdaInstance(-117239967, false, CastListLambda.INSTANCE);
    
    
    public static final ComposableLambda previewLambda =
        ComposableLambdaKt.composableLambdaInstance(1497863788, false, TrailerLambda.INSTANCE);
}
