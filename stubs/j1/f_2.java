/*
 * Stands in for androidx.compose.runtime.internal.ComposableLambdaKt (d = rememberComposableLambda):
 * keeps one j1.e_2 in the composition and updates its block on each recomposition, as the
 * runtime's rememberComposableLambda does with its ComposableLambdaImpl.
 */
package j1;

import androidx.compose.runtime.Composer;

public final class f_2 {
    private f_2() {}

    public static e_2 d(int key, Object block, Composer composer) {
        Object value = composer.rememberedValue();
        e_2 lambda;
        if (value == Composer.Companion.getEmpty()) {
            lambda = new e_2(key, block, true);
            composer.updateRememberedValue(lambda);
        } else {
            lambda = (e_2) value;
            lambda.update(block);
        }
        return lambda;
    }
}
