package com.selvemex.tv.presentation.screens.detail;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Holds one shared ComposableLambda per piece of detail content so each body is allocated once and
 * reused.
 */
public abstract class DetailLambdas {

    /**
     * The first argument is the group key and must equal the key the wrapped body passes to
     * traceEventStart, for example -175749236 for the overview label.
     */
    public static final ComposableLambda overviewLambda                 = ComposableLambdaKt.composableLambdaInstance(1906224649, false, DetailComposableSingleton.instance);
    public static final ComposableLambda overviewLabelLambda            = ComposableLambdaKt.composableLambdaInstance(-175749236, false, OverviewLabelLambda.INSTANCE);
    public static final ComposableLambda seasonsLabelLambda             = ComposableLambdaKt.composableLambdaInstance(317418357, false, SeasonsLabelLambda.INSTANCE);
    public static final ComposableLambda episodeLambda                  = ComposableLambdaKt.composableLambdaInstance(1878410944, false, WatchNowButtonLambda.instance);
    public static final ComposableLambda castLambda                     = ComposableLambdaKt.composableLambdaInstance(-1232161469, false, StartFromBeginningButtonLambda.instance);
    public static final ComposableLambda trailerLambda                  = ComposableLambdaKt.composableLambdaInstance(1430446828, false, TrailerButtonLambda.instance);
    public static final ComposableLambda backIconLambda                 = ComposableLambdaKt.composableLambdaInstance(10176108, false, DrmBadgeLambda.instance);
}
