/*
 * Adapts a ListContext and GridContent to z_2 for lazy item composition. The count, keys and item
 * types come from `content`, with keys first looked up in the `intervals` cache. `e` composes a
 * single item through `n_2.b` with the state's pinned items and registers a restart lambda.
 * Equality and hashing depend on `content` alone.
 */
package app.ui.lazy

import app.slots.c0_2
import app.slots.u_2
import c0.i_2
import e0.n_2
import e0.z0_2
import e0.z_2
import j1.f_2

class LazyItemProvider(
    val state: ListContext,
    val content: GridContent,
    val intervals: z0_2,
) : z_2 {
    override fun a(): Int = content.itemList().a

    override fun b(i: Int): Any? {
        val keys = intervals.c as Array<Any?>
        // With `intervals.a`=10 and 5 cached keys, i=12 reads `keys[2]`. i=9 gives offset -1 and
        // falls back to `content.keyAt(9)`, as does a null cached entry.
        val offset = i - intervals.a
        val key = if (offset >= 0 && offset < keys.size) keys[offset] else null
        return key ?: content.keyAt(i)
    }

    override fun c(i: Int): Any? = content.itemTypeAt(i)

    override fun d(key: Any?): Int = intervals.e(key)

    override fun e(
        index: Int,
        key: Any?,
        composer: u_2,
        changed: Int,
    ) {
        composer.f0(1493551140)
        // Each argument contributes a bit pair: index 4/2, key 32/16, this 256/128, merged with
        // `changed`.
        val dirty = (if (composer.d(index)) 4 else 2) or changed or
            (if (composer.h(key)) 32 else 16) or (if (composer.f(this)) 256 else 128)
        // Composes unless the bits under mask 0x93 equal 146, meaning bits 2, 16 and 128 are set
        // with bit 1 clear; in that case `X` is called instead.
        if (composer.U(dirty and 1, (dirty and 0x93) != 146)) {
            n_2.b(
                key, index, state.pinnedItems, f_2.d(726189336, i_2(this, index, 1), composer), composer,
                dirty shr 3 and 0xe or 0xc00 or (dirty shl 3 and 0x70),
            )
        } else {
            composer.X()
        }
        val scope = composer.u()
        if (scope != null) {
            // Captures the same index, key and `changed`, so a restart repeats this call with
            // identical arguments.
            scope.d = c0_2(this, index, key, changed, 3)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LazyItemProvider) {
            return false
        }
        // `state` and `intervals` are ignored, so providers over equal content compare equal,
        // matching `hashCode`.
        return this.content == other.content
    }

    override fun hashCode(): Int = content.hashCode()
}
