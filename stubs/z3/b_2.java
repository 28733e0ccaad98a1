// Stands in for kotlin.coroutines.Continuation (shortened name used by the code).
package z3;

public interface b_2<T> extends kotlin.coroutines.Continuation<T> {
}
