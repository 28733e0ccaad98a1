// Stands in for kotlin.coroutines.Continuation (shortened name used by the code).
package zd;

public interface c_2<T> extends kotlin.coroutines.Continuation<T> {
}
