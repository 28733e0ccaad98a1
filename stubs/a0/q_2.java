/*
 * Stands in for androidx.compose.foundation.layout.BoxKt under its shortened name:
 * maybeCachedBoxMeasurePolicy (d, the policy the inlined Box sets on its node) and the
 * content-less Box(modifier) (a).
 */
package a0;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

public final class q_2 {
    private q_2() {}
    public static PolicyRef d(Alignment alignment, boolean propagateMinConstraints) {
        return PolicyRef.of(BoxKt.maybeCachedBoxMeasurePolicy(p1.JKt.real(alignment), propagateMinConstraints));
    }
    public static void a(Modifier modifier, Composer composer, int changed) {
        BoxKt.Box(p1.R_2Kt.real(modifier), composer, changed);
    }
}
