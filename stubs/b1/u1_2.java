// Stands in for androidx.compose.runtime.ProduceStateScope (shortened name used by the code): a
// subtype of the runtime's interface, a mutable state with its own coroutine scope.
package b1;

public interface u1_2<T> extends androidx.compose.runtime.ProduceStateScope<T> {
}
