/*
 * Bundles four unrelated zero-argument actions into one callable. The constructor fixes `kind`,
 * and `invoke` picks the branch, casts `target` to the type that branch expects, and applies
 * `flag` to it. Kinds 0, 2 and 3 return Unit, while kind 1 returns a Boolean.
 */
package app.ui2

import app.download.NavGraphActionDispatcher
import app.reaction.ReactionHost
import app.ui.lazy.ListContext
import c.r_2
import d5.a0_2
import kh.s0_2

class DeferredAction(
    val flag: Boolean,
    val target: Any?,
    val kind: Int,
) : () -> Any? {

    /**
     * Fixes kind 0, so a BackEnabledCallback target always reaches the branch that casts it back.
     */
    constructor(target: BackEnabledCallback, flag: Boolean) : this(flag, target, 0)

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val h: r_2 = target as BackEnabledCallback
                h.a = flag
                val callback = h.c
                if (callback != null) {
                    (callback as Function0<*>).invoke()
                }
                Unit
            }
            1 -> {
                val h = (target as ListContext)
                // True whenever flag is false; otherwise true only when `position.b.e()` is
                // positive, so a result of 0 gives false.
                !flag || h.position.b.e() > 0
            }
            2 -> {
                val h = target as ReactionHost
                val a = Unit
                // With flag false nothing is sent, but Unit is still returned.
                if (flag) {
                    val reactionFlow = h.reactionFlow()
                    if (reactionFlow != null) {
                        (reactionFlow as s0_2).d(a)
                    }
                }
                a
            }
            else -> {
                val h = target as a0_2
                if (flag) {
                    // Calls `c` with "home" only when `f` returns false for it; with flag false,
                    // `e` runs instead.
                    if (!a0_2.f(h, "home", false)) {
                        h.c("home", NavGraphActionDispatcher(22))
                    }
                } else {
                    h.e()
                }
                Unit
            }
        }
    }
}
