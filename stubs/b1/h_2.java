/*
 * Stands in for the class of androidx.compose.runtime.Composer.Empty (the "nothing remembered
 * yet" marker; the compiled code types b1.o_2.a as h_2). b1.u_2's R() and J() give this marker
 * where the runtime's composer gives Composer.Empty. Static i: the runtime's neverEqualPolicy().
 */
package b1;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

public final class h_2 {
    public static final SnapshotMutationPolicy i = SnapshotStateKt.neverEqualPolicy();

    h_2() {}

    @Override public String toString() { return "Empty"; }

    /**
     * The recomposer's run loop hands its info here when it stops (the runtime's removal from the
     * running recomposers, merged under this name). Plain: the stand-in set (b1.e2_2.z) keeps its
     * entries.
     */
    public static void b(Object info) {
    }
}
