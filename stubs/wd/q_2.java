// Stands in for kotlin.collections.CollectionsKt (collectionSizeOrDefault), under its shortened name.
package wd;

public final class q_2 {
    private q_2() {
    }

    /** CollectionsKt.collectionSizeOrDefault: the size of a Collection, otherwise the default. */
    public static int I(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof java.util.Collection ? ((java.util.Collection<?>) iterable).size() : defaultSize;
    }
}
