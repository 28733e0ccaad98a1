// Stands in for kotlinx.coroutines builders the code calls under one shortened class:
// BuildersKt.launch (z), DelayKt.delay (l), CoroutineScopeKt.isActive (v), coroutineScope (k) and
// CoroutineContextKt.newCoroutineContext (A).
package hh;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class b0_2 {
    private b0_2() {
    }

    /**
     * BuildersKt.launch with the library's defaults: bit 1 of mask (or a null context) means
     * EmptyCoroutineContext, bit 2 (or a null start) means CoroutineStart.DEFAULT.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Job z(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        if ((mask & 1) != 0 || context == null) context = EmptyCoroutineContext.INSTANCE;
        if ((mask & 2) != 0 || start == null) start = CoroutineStart.DEFAULT;
        return kotlinx.coroutines.BuildersKt.launch(scope, context, start, block);
    }

    /**
     * The same launch for a block that Kotlin code types as a suspend function (a class declared
     * as suspend (T) -> R, which the JVM sees as a Function2).
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Job z(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Object block, int mask) {
        return z(scope, context, start, (Function2) block, mask);
    }

    /** CoroutineScopeKt.coroutineScope(block) */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object k(Function2 block, Continuation continuation) {
        return kotlinx.coroutines.CoroutineScopeKt.coroutineScope(block, continuation);
    }

    /** DelayKt.delay */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object l(long timeMillis, Continuation continuation) {
        return kotlinx.coroutines.DelayKt.delay(timeMillis, continuation);
    }

    /** CoroutineScopeKt.isActive */
    public static boolean v(CoroutineScope scope) {
        return kotlinx.coroutines.CoroutineScopeKt.isActive(scope);
    }

    /** CoroutineContextKt.newCoroutineContext(scope, context) */
    public static CoroutineContext A(CoroutineScope scope, CoroutineContext context) {
        return kotlinx.coroutines.CoroutineContextKt.newCoroutineContext(scope, context);
    }
}
