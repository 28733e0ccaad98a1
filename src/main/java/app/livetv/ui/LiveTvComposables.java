/*
 * Creates five shared composable lambdas, each wrapping a singleton content object under a fixed
 * integer key. For the close and clear icons, the keys equal the trace keys their content objects
 * use.
 */
package app.livetv.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class LiveTvComposables {

    public static final ComposableLambda closeIconLambda = ComposableLambdaKt.composableLambdaInstance(-1430357288, false, CloseIconContent.INSTANCE);

    public static final ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(812655049, false, ContentLambdaContent.INSTANCE);

    public static final ComposableLambda clearIconLambda = ComposableLambdaKt.composableLambdaInstance(1597528598, false, ClearIconContent.INSTANCE);

    /**
     * Wraps LiveIndicatorContent.instance, whose field is lower-case, unlike the INSTANCE fields
     * of the other contents.
     */
    public static final ComposableLambda headerLambda = ComposableLambdaKt.composableLambdaInstance(55985622, false, LiveIndicatorContent.instance);

    public static final ComposableLambda footerLambda = ComposableLambdaKt.composableLambdaInstance(287464992, false, SkeletonCardContent.INSTANCE);

}
