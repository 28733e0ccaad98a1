/*
 * Stands in for androidx.compose.runtime.ComposerKt / RecomposeScopeImplKt and the node Updater
 * under the project's descriptive names; each hands on to the runtime (see b1.v_2).
 */
package app.slots;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;

@SuppressWarnings("rawtypes")
public final class ComposerKt {
    private ComposerKt() {}

    public static boolean isTraceInProgress() {
        return androidx.compose.runtime.ComposerKt.isTraceInProgress();
    }

    public static void traceEventStart(int key, int dirty1, int dirty2, String info) {
        androidx.compose.runtime.ComposerKt.traceEventStart(key, dirty1, dirty2, info);
    }

    public static void traceEventEnd() {
        androidx.compose.runtime.ComposerKt.traceEventEnd();
    }

    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** Same as updateChangedFlags. */
    public static int refreshFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** Updater.set */
    public static void set(androidx.compose.runtime.Composer composer, Object value, Function2 block) {
        b1.v_2.H(composer, value, block);
    }

    /** Updater.set */
    public static void setNodeValue(androidx.compose.runtime.Composer composer, Object value, Function2 block) {
        b1.v_2.H(composer, value, block);
    }

    /** Updater.set of the composite key hash */
    public static void setNodeInt(androidx.compose.runtime.Composer composer, int value, Function2 block) {
        b1.v_2.y(composer, value, block);
    }
}
