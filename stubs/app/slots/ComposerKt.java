/*
 * Stands in for androidx.compose.runtime.ComposerKt / RecomposeScopeImplKt and the node Updater
 * under the project's descriptive names; each hands on to the runtime (see b1.v_2).
 */
package app.slots;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function1;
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

    /** Updater.set */
    public static void update(androidx.compose.runtime.Composer composer, Object value, Function2 block) {
        b1.v_2.H(composer, value, block);
    }

    /** Updater.set */
    public static void setIfChanged(androidx.compose.runtime.Composer composer, Object value, Function2 block) {
        b1.v_2.H(composer, value, block);
    }

    /** Updater.set of the composite key hash */
    public static void updateKeyHash(androidx.compose.runtime.Composer composer, int value, Function2 block) {
        b1.v_2.y(composer, value, block);
    }

    /** Updater.set of the composite key hash */
    public static void updateHash(androidx.compose.runtime.Composer composer, int value, Function2 block) {
        b1.v_2.y(composer, value, block);
    }

    /** Updater.set of the composite key hash */
    public static void setInt(androidx.compose.runtime.Composer composer, int value, Function2 block) {
        b1.v_2.y(composer, value, block);
    }

    /** Updater.reconcile */
    public static void runUpdate(androidx.compose.runtime.Composer composer, Function1 block) {
        b1.v_2.D(composer, block);
    }

    /** Updater.reconcile */
    public static void applyUpdate(androidx.compose.runtime.Composer composer, Function1 block) {
        b1.v_2.D(composer, block);
    }

    /** Updater.reconcile */
    public static void applyDeferred(androidx.compose.runtime.Composer composer, Function1 block) {
        b1.v_2.D(composer, block);
    }

    /** Updater.reconcile */
    public static void disposeNode(androidx.compose.runtime.Composer composer, Function1 block) {
        b1.v_2.D(composer, block);
    }

    /** Updater.reconcile */
    public static void clearNodes(androidx.compose.runtime.Composer composer, Function1 block) {
        b1.v_2.D(composer, block);
    }

    /** LaunchedEffect(key1, block) */
    public static void launchedEffect(androidx.compose.runtime.Composer composer, Object key1, Function2 block) {
        b1.v_2.g(composer, key1, block);
    }

    /** mutableStateOf(value) */
    public static b1.m1_2 mutableStateOf(Object value) {
        return b1.v_2.B(value);
    }

    /** Boolean.valueOf (boxing) */
    public static Boolean boxBoolean(boolean value) {
        return value;
    }
}
