/*
 * Stands in for androidx.compose.foundation.lazy.LazyListScope under its shortened name: holds the
 * library's LazyListScope that LazyColumn/LazyRow hand their content; item (q, with the default
 * mask: 1 key, 2 contentType) and items (s static, r member: count, key, contentType, content).
 * Item content gets the LazyItemScope stand-in c0.c_2 and the shortened composer.
 */
package c0

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope

@Suppress("UNCHECKED_CAST")
class h_2(@JvmField val scope: LazyListScope) {
    /** The interval content (LazyListIntervalContent) of a compiled content lambda, which gets this stand-in. */
    constructor(content: Function1<*, *>) : this(IntervalContents.list { scope: LazyListScope -> p1.Fn.call1(content, h_2(scope)); Unit })

    /** items(count, key, contentType, itemContent) */
    fun r(count: Int, key: Function1<*, *>?, contentType: Function1<*, *>?, content: Any) {
        scope.items(count, key?.let { k -> { i: Int -> p1.Fn.call1(k, i)!! } }, { i: Int -> contentType?.let { p1.Fn.call1(it, i) } }) { index ->
            val composer = androidx.compose.runtime.currentComposer
            p1.Fn.call4(content, c_2(this), index, b1.u_2.of(composer), 0)
        }
    }

    /** items(count, key, contentType, itemContent), as the source-form callers name it */
    fun items(count: Int, key: Function1<*, *>?, contentType: Function1<*, *>?, content: Any) = r(count, key, contentType, content)

    /** item(key, content), as the source-form callers name it */
    fun item(key: Any?, content: Any) = q(this, key, content, 0)

    /** item(key, contentType, content), with the content a compiled composable lambda */
    fun item(key: Any?, contentType: Any?, content: Any) {
        scope.item(key, contentType) {
            p1.Fn.call3(content, c_2(this), b1.u_2.of(androidx.compose.runtime.currentComposer), 0)
        }
    }

    companion object {
        /** LazyListScope.item(key, contentType, content) */
        @JvmStatic fun q(scope: h_2, key: Any?, content: Any, mask: Int) {
            scope.scope.item(if (mask and 1 != 0) null else key) {
                p1.Fn.call3(content, c_2(this), b1.u_2.of(androidx.compose.runtime.currentComposer), 0)
            }
        }

        /** LazyListScope.items(count, key, itemContent) */
        @JvmStatic fun s(scope: h_2, count: Int, key: Function1<*, *>?, content: Any, mask: Int) =
            scope.r(count, if (mask and 2 != 0) null else key, null, content)
    }
}

