// Stands in for kotlin.coroutines.CoroutineContext.Element (shortened name used by the code): a
// subtype of the library's element interface, and a context (zd.h_2) itself.
package zd;

public interface f_2 extends kotlin.coroutines.CoroutineContext.Element, h_2 {
}
