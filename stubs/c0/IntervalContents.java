/*
 * Part of the lazy-list and lazy-grid scope stand-ins (c0.h_2, d0.j): the library's interval
 * content (LazyListIntervalContent, LazyGridIntervalContent), the scope a lazy layout's item
 * provider is built from. Those classes are internal to foundation in Kotlin, public to Java.
 */
package c0;

import kotlin.jvm.functions.Function1;

public final class IntervalContents {
    private IntervalContents() {}

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static androidx.compose.foundation.lazy.LazyListScope list(Function1 content) {
        return new androidx.compose.foundation.lazy.LazyListIntervalContent(content);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static androidx.compose.foundation.lazy.grid.LazyGridScope grid(Function1 content) {
        return new androidx.compose.foundation.lazy.grid.LazyGridIntervalContent(content);
    }
}
