/*
 * Builds four ComposableLambda wrappers once at class load, for the back-arrow, audio-track,
 * quality and subtitles icon singletons. Each key equals the one that icon passes to
 * traceEventStart, so a changed key must be updated in both places.
 */
package app.player.controls;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Composable lambda singletons for the VOD player controls.
 */
public abstract class VODPlayerControlsKt {

    public static final ComposableLambda backArrowLambda = ComposableLambdaKt
            .composableLambdaInstance(-1996366753, false, BackArrowIcon.INSTANCE);

    public static final ComposableLambda audioTrackLambda = ComposableLambdaKt
            .composableLambdaInstance(1559151076, false, AudioTrackIcon.INSTANCE);

    public static final ComposableLambda qualityLambda = ComposableLambdaKt
            .composableLambdaInstance(1162984909, false, QualityIcon.INSTANCE);

    public static final ComposableLambda subtitlesLambda = ComposableLambdaKt
            .composableLambdaInstance(-216800404, false, SubtitlesIcon.INSTANCE);
}
