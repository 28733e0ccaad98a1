// Stands in for kotlin.coroutines.CoroutineContext.plus (shortened name used by the code):
// d(left, right) is left + right.
package kotlin.coroutines;

public final class a_2 {
    private a_2() {
    }

    public static CoroutineContext d(CoroutineContext left, CoroutineContext right) {
        return left.plus(right);
    }
}
