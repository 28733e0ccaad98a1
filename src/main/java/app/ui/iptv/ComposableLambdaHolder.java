/*
 * Holds one shared composable lambda, created once at class load from ErrorScreenLambda.instance
 * with a fixed key and tracking off.
 */
package app.ui.iptv;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdaHolder {

    public static final ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(250488022, false, ErrorScreenLambda.instance);
}
