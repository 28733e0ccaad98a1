// Stands in for kotlin.collections.CollectionsKt (shortened name used by the code). Its one caller,
// IPTVApplication.onCreate, calls s() with no arguments and drops the result, so nothing there tells
// which member it was; s() hands on to the facade's argument-free emptyList(), which has no effect.
package kotlin.collections;

public final class d_2 {
    private d_2() {
    }

    public static java.util.List<Object> s() {
        return CollectionsKt.emptyList();
    }
}
