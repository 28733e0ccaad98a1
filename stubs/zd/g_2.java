// Stands in for kotlin.coroutines.CoroutineContext.Key (shortened name used by the code): a subtype
// of the library's key interface.
package zd;

public interface g_2 extends kotlin.coroutines.CoroutineContext.Key<f_2> {
}
