/*
 * Runs one of four argument-less suspend bodies picked by kind, casting receiver to the type that
 * body needs. Kinds 0 and 2 fetch watch or account state through the receiver's api, and kind 1
 * runs the receiver as a suspend lambda. Any other kind works on a node, handing its selected text
 * and range to the node's handler on that handler's context.
 */
package app.sync

import app.account.AccountStateSource
import kotlinx.coroutines.withContext

/** Argument-less suspend tasks; [kind] selects which one runs on [receiver]. */
class WatchedSuspendLambda(
    val kind: Int,
    val receiver: Any,
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        return when (kind) {
            0 -> (receiver as WatchStateSource).api.fetchWatchState()
            1 -> (receiver as suspend () -> Any?).invoke()
            2 -> (receiver as AccountStateSource).api.fetchAccountState()
            else -> {
                val node = receiver as t0.r0_2
                node.s()
                val selection = t0.r0_2.a(node)
                if (selection != null) {
                    val text = selection.first as String
                    val range = (selection.second as a3.q0_2).a
                    val handler = node.j
                    if (handler != null) {
                        val target = handler as t0.q_2
                        // Nothing to hand over for an empty text or a collapsed range.
                        if (text.length != 0 && !a3.q0_2.c(range)) {
                            withContext(target.a, t0.o_2(target, t0.n_2(range, text, target, null), null))
                        }
                    }
                }
                // Set whether or not a selection or handler existed, so it marks only that this
                // branch ran to the end.
                node.B = true
                Unit
            }
        }
    }
}
