// Stands in for androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider under its shortened
// name, with its shortened members: a = itemCount, b = getKey, c = getContentType, d = getIndex and
// e = Item in its compiled form (index, key, composer, changed). It extends the library's interface
// and hands each library member on to the shortened one, so a provider written against it serves a
// real lazy layout.
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package e0

import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.getDefaultLazyLayoutKey
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

interface z_2 : LazyLayoutItemProvider {
    fun a(): Int

    fun b(i: Int): Any?

    fun c(i: Int): Any?

    fun d(key: Any?): Int

    fun e(index: Int, key: Any?, composer: app.slots.u_2, changed: Int)

    override val itemCount: Int get() = a()

    override fun getKey(index: Int): Any = b(index) ?: getDefaultLazyLayoutKey(index)

    override fun getContentType(index: Int): Any? = c(index)

    override fun getIndex(key: Any): Int = d(key)

    @Composable
    override fun Item(index: Int, key: Any) {
        e(index, key, b1.u_2.of(currentComposer), 0)
    }
}
