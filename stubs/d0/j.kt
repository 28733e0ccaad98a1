/*
 * Stands in for androidx.compose.foundation.lazy.grid.LazyGridScope under its shortened name:
 * holds the library's LazyGridScope that LazyVerticalGrid/LazyHorizontalGrid hand their content;
 * r is items(count, key, contentType, itemContent) with no span. Item content gets the library's
 * LazyGridItemScope and the shortened composer.
 */
package d0

import androidx.compose.foundation.lazy.grid.LazyGridScope

class j(@JvmField val scope: LazyGridScope) {
    /** The interval content (LazyGridIntervalContent) of a compiled content lambda, which gets this stand-in. */
    constructor(content: Function1<*, *>) : this(c0.IntervalContents.grid { scope: LazyGridScope -> p1.Fn.call1(content, j(scope)); Unit })

    /** items(count, key, contentType, itemContent) */
    fun r(count: Int, key: Function1<*, *>?, contentType: Function1<*, *>?, content: Any) {
        scope.items(count, key?.let { k -> { i: Int -> p1.Fn.call1(k, i)!! } }, null, { i: Int -> contentType?.let { p1.Fn.call1(it, i) } }) { index ->
            val composer = androidx.compose.runtime.currentComposer
            p1.Fn.call4(content, this, index, b1.u_2.of(composer), 0)
        }
    }
}
