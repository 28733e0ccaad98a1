// Stands in for kotlin.collections.EmptyMap; f is the library's own empty map object.
package wd;

public final class x {
    public static final java.util.Map<Object, Object> f = kotlin.collections.MapsKt.emptyMap();

    private x() {
    }
}
