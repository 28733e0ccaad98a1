// The compiled item-content lambda of app.ui.lazy.LazyItemProvider under its shortened name: kind 1
// composes the item at [index] through the provider's content (the body the provider hands to
// LazyLayoutPinnableItem).
package c0

import androidx.compose.runtime.Composer
import app.ui.lazy.LazyItemProvider

class i_2(
    @JvmField val provider: Any?,
    @JvmField val index: Int,
    @JvmField val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val c = b1.u_2.of(composer)
        // The content is composed only when its flags say it may have changed or the composer
        // cannot skip.
        if (c.U(changed and 1, (changed and 3) != 2)) {
            (provider as LazyItemProvider).content.item(index, c, 0)
        } else {
            c.X()
        }
    }
}
