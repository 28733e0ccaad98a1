// Stands in for kotlin.collections.EmptyList; f is the library's own empty list object.
package wd;

public final class w_2 {
    public static final java.util.List<Object> f = kotlin.collections.CollectionsKt.emptyList();

    private w_2() {
    }
}
