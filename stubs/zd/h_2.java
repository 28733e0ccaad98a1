// Stands in for kotlin.coroutines.CoroutineContext (shortened name used by the code): a subtype of
// the library's context interface; p(initial, operation) is its fold.
package zd;

public interface h_2 extends kotlin.coroutines.CoroutineContext {
    @SuppressWarnings("unchecked")
    default <R> R p(R initial, kotlin.jvm.functions.Function2<? super R, ? super f_2, ? extends R> operation) {
        return fold(initial, (acc, element) -> operation.invoke(acc, (f_2) element));
    }
}
