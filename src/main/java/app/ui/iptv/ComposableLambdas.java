/*
 * Creates two composable lambdas once, during class initialization. Each comes from a singleton
 * block with its own fixed key and tracking off. Because the fields are static and final, every
 * use shares the same two instances.
 */
package app.ui.iptv;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdas {

    public static final ComposableLambda loadingIndicatorContent;
    public static final ComposableLambda buttonContent;

    static {
        loadingIndicatorContent = ComposableLambdaKt.composableLambdaInstance(1550505512, false, LoadingIndicatorContentLambda.instance);
        buttonContent = ComposableLambdaKt.composableLambdaInstance(-511638164, false, ButtonContentLambda.instance);
    }
}
