// Stands in for kotlinx.coroutines' scope and job builders (CoroutineScopeKt / SupervisorKt) under
// the shortened name the code calls: b() is SupervisorJob(), a(context) is CoroutineScope(context).
package T3;

import kotlin.coroutines.CoroutineContext;

public final class B_2 {
    private B_2() {
    }

    public static kotlinx.coroutines.CompletableJob b() {
        return kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
    }

    /** The library's scope for the context, seen as the shortened scope type. */
    public static A_2 a(CoroutineContext context) {
        kotlinx.coroutines.CoroutineScope scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(context);
        return scope::getCoroutineContext;
    }
}
