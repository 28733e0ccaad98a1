// Stands in for kotlin.collections.CollectionsKt.getOrNull(List, index) under the shortened name the
// code calls (index first): hands on to the standard library.
package kotlin.collections;

import java.util.List;

public final class ListLookup {
    private ListLookup() {}

    public static Object getOrNull(int index, List list) {
        return CollectionsKt.getOrNull(list, index);
    }
}
