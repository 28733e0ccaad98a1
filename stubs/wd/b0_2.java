// Stands in for kotlin.collections.MapsKt (shortened name used by the code): o(n) is
// mapCapacity(n), the initial capacity for a hash map that holds n entries; hands on to the
// standard library's own function.
package wd;

public final class b0_2 {
    private b0_2() {
    }

    public static int o(int expectedSize) {
        return kotlin.collections.MapsKt.mapCapacity(expectedSize);
    }

    /**
     * The gesture loop a merged detector hands its per-gesture block to (foundation's
     * awaitEachGesture, internal to that detector): plain, it runs no gesture.
     */
    public static Object b(Object pointerScope, Object block) {
        return kotlin.Unit.INSTANCE;
    }
}
