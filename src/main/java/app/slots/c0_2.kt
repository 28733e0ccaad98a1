// The compiled restart lambda of app.ui.lazy.LazyItemProvider.e under its shortened name: kind 3
// recomposes the provider's item with the captured index and key, marking the call forced
// (changed | 1), as the composer's restart scope does.
package app.slots

import androidx.compose.runtime.Composer
import app.ui.lazy.LazyItemProvider

class c0_2(
    @JvmField val provider: Any?,
    @JvmField val index: Int,
    @JvmField val key: Any?,
    @JvmField val changed: Int,
    @JvmField val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        (provider as LazyItemProvider).e(index, key, b1.u_2.of(composer), app.slots.updateChangedFlags(changed or 1))
    }
}
