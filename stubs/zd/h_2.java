// Stands in for kotlin.coroutines.CoroutineContext (shortened name used by the code): a subtype of
// the library's context interface.
package zd;

public interface h_2 extends kotlin.coroutines.CoroutineContext {
}
