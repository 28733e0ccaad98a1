// Stands in for kotlin.collections.CollectionsKt (the members the code calls, under their
// shortened names).
package wd;

import java.util.List;

public final class p_2 {
    private p_2() {
    }

    /** CollectionsKt.first(list) */
    public static <T> T b0(List<? extends T> list) {
        return kotlin.collections.CollectionsKt.first(list);
    }

    /** CollectionsKt.firstOrNull(list) */
    public static <T> T d0(List<? extends T> list) {
        return kotlin.collections.CollectionsKt.firstOrNull(list);
    }

    /** CollectionsKt.getOrNull(list, index) */
    public static <T> T e0(int index, List<? extends T> list) {
        return kotlin.collections.CollectionsKt.getOrNull(list, index);
    }

    /** CollectionsKt.take(iterable, n) */
    public static <T> List<T> E0(Iterable<? extends T> iterable, int n) {
        return kotlin.collections.CollectionsKt.take(iterable, n);
    }

    /** CollectionsKt.toList(iterable) */
    public static <T> List<T> C0(Iterable<? extends T> iterable) {
        return kotlin.collections.CollectionsKt.toList(iterable);
    }

    /** CollectionsKt.asSequence(iterable) */
    public static <E> kotlin.sequences.Sequence<E> T(Iterable<? extends E> iterable) {
        return kotlin.collections.CollectionsKt.asSequence(iterable);
    }

    /** CollectionsKt.filterNotNull(iterable) (the collection-parts loader drops parts that gave nothing) */
    public static <T> List<T> Z(Iterable<? extends T> iterable) {
        return kotlin.collections.CollectionsKt.filterNotNull(iterable);
    }

    /** CollectionsKt.lastOrNull(list) (the top of a back stack) */
    public static <T> T m0(List<? extends T> list) {
        return kotlin.collections.CollectionsKt.lastOrNull(list);
    }

    /** CollectionsKt.plus(collection, element), element first as the callers pass it */
    public static <T> List<T> u0(T element, java.util.Collection<? extends T> collection) {
        return kotlin.collections.CollectionsKt.plus((java.util.Collection<T>) collection, element);
    }
}
