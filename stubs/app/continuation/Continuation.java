// Stands in for kotlin.coroutines.Continuation (zd.Continuation.of hands a library continuation over under this name) (name used by the code).
package app.continuation;

public interface Continuation<T> extends kotlin.coroutines.Continuation<T> {
}
