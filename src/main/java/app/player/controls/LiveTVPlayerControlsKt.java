/*
 * Builds two ComposableLambda wrappers once, at class load. One wraps OpenChannelListIcon.INSTANCE
 * under that icon's trace key -873193560, and the other wraps the value from
 * LiveIndicatorContentKt.getLiveIndicatorContent.
 */
package app.player.controls;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Composable lambda singletons for the live TV player controls.
 */
public abstract class LiveTVPlayerControlsKt {

    public static final ComposableLambda liveTvIconLambda = ComposableLambdaKt
            .composableLambdaInstance(-873193560, false, OpenChannelListIcon.INSTANCE);

    public static final ComposableLambda liveTvSecondaryLambda = ComposableLambdaKt
            .composableLambdaInstance(30174209, false, LiveIndicatorContentKt.getLiveIndicatorContent());
}
