// Stands in for kotlin.collections.SetsKt (plus, minus of one element), under shortened names.
package wd;

import java.util.Set;

public final class f0_2 {
    private f0_2() {
    }

    /** SetsKt.plus(set, element) */
    public static <T> Set<T> x(Set<? extends T> set, T element) {
        return kotlin.collections.SetsKt.plus(set, element);
    }

    /** SetsKt.minus(set, element) */
    public static <T> Set<T> u(Set<? extends T> set, T element) {
        return kotlin.collections.SetsKt.minus(set, element);
    }
}
