/*
 * Builds the detail screen's shared composable lambda instances once, when the class initializes,
 * each with its own fixed integer key. The RowScope button objects are adapted by lambdas that
 * forward scope, composer and changed value unchanged and return Unit.INSTANCE.
 */
package com.selvemex.tv.presentation.screens.detail;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Holds one shared ComposableLambda per piece of detail content so each body is allocated once and
 * reused. The Kotlin button and badge objects are called through a function of the shape the
 * lambda invokes.
 */
public abstract class DetailLambdas {

    public static final ComposableLambda overviewLambda                 = ComposableLambdaKt.composableLambdaInstance(1906224649, false, DetailComposableSingleton.INSTANCE);
    /**
     * This key equals the one OverviewLabelLambda passes to its trace call, and the
     * seasonsLabelLambda key below equals the one in SeasonsLabelLambda.
     */
    public static final ComposableLambda overviewLabelLambda            = ComposableLambdaKt.composableLambdaInstance(-175749236, false, OverviewLabelLambda.INSTANCE);
    public static final ComposableLambda seasonsLabelLambda             = ComposableLambdaKt.composableLambdaInstance(317418357, false, SeasonsLabelLambda.INSTANCE);
    /**
     * Its body draws through WatchNowButtonLambda; castLambda below forwards to
     * StartFromBeginningButtonLambda and trailerLambda to TrailerButtonLambda.
     */
    public static final ComposableLambda episodeLambda                  = ComposableLambdaKt.composableLambdaInstance(1878410944, false, (Function3<RowScope, Composer, Integer, Unit>) (scope, composer, changed) -> { WatchNowButtonLambda.INSTANCE.invoke(scope, composer, changed); return Unit.INSTANCE; });
    public static final ComposableLambda castLambda                     = ComposableLambdaKt.composableLambdaInstance(-1232161469, false, (Function3<RowScope, Composer, Integer, Unit>) (scope, composer, changed) -> { StartFromBeginningButtonLambda.INSTANCE.invoke(scope, composer, changed); return Unit.INSTANCE; });
    public static final ComposableLambda trailerLambda                  = ComposableLambdaKt.composableLambdaInstance(1430446828, false, (Function3<RowScope, Composer, Integer, Unit>) (scope, composer, changed) -> { TrailerButtonLambda.INSTANCE.invoke(scope, composer, changed); return Unit.INSTANCE; });
    /**
     * Takes no RowScope, so its adapter is a Function2 that forwards composer and changed value to
     * DrmBadgeLambda.INSTANCE; it does not call BackIconLambda.
     */
    public static final ComposableLambda backIconLambda                 = ComposableLambdaKt.composableLambdaInstance(10176108, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> { DrmBadgeLambda.INSTANCE.invoke(composer, changed); return Unit.INSTANCE; });
}
