// Stands in for kotlinx.coroutines.CoroutineScope (shortened name used by the code). of() hands a
// library scope over under this name; be.j and be.SuspendLambda apply it where the library passes
// the scope to create().
package hh;

public interface z_2 extends kotlinx.coroutines.CoroutineScope {
    static Object of(Object value) {
        if (!(value instanceof kotlinx.coroutines.CoroutineScope) || value instanceof z_2
                || value instanceof kotlinx.coroutines.channels.ProducerScope) return value;
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) value;
        return new z_2() {
            @Override
            public kotlin.coroutines.CoroutineContext getCoroutineContext() {
                return scope.getCoroutineContext();
            }
        };
    }
}
