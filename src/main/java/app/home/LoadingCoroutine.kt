/*
 * Runs one of three suspend tasks chosen by kind: setting a shown state, binding a player session,
 * or copying a text selection. target holds the object the chosen task works on, and flag adjusts
 * what the task does.
 */
package app.home

import app.actions.PlayerCallback
import app.media.PlayerSession
import app.media.PlayerSessions

class LoadingCoroutine : suspend (hh.z_2) -> Any? {
    @JvmField val kind: Int
    @JvmField val target: Any?
    @JvmField val flag: Boolean

    constructor(target: Any?, flag: Boolean, kind: Int) {
        this.kind = kind
        this.target = target
        this.flag = flag
    }

    constructor(flag: Boolean, shownState: b1.d1_2<Any?>) {
        this.kind = 0
        this.flag = flag
        this.target = shownState
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: hh.z_2): Any? {
        when (kind) {
            0 -> {
                val shownState = target as b1.d1_2<Any?>
                // With flag set the state becomes false at once. Otherwise it becomes true only
                // after hh.b0_2.M() returns.
                if (flag) {
                    shownState.value = false
                } else {
                    hh.b0_2.M()
                    shownState.value = true
                }
                return Unit
            }
            1 -> {
                val session = target as PlayerSession
                // PlayerCallback is attached only when flag is set, and the result of bind is
                // returned as this task's value.
                val callback = if (flag) PlayerCallback(9, session) else null
                return PlayerSessions.bind(session, callback)
            }
            else -> {
                val manager = target as t0.r0_2
                val copied: a3.g_2?
                // Only a non-empty selection outside a password field is copied
                if (!a3.q0_2.c(manager.n().b) && manager.f !is f3.s_2) {
                    copied = me.a_2.E(manager.n())
                    // When flag is set, both arguments of a3.h0_2.b receive the same end value
                    // (for example 5 and 5). The result is passed to manager.c, and q then
                    // receives i0.k0_2.None.
                    if (flag) {
                        val end = a3.q0_2.e(manager.n().b)
                        val collapsed = t0.r0_2.e(manager.n().a, a3.h0_2.b(end, end))
                        manager.c.invoke(collapsed)
                        manager.q(i0.k0_2.None)
                    }
                } else {
                    copied = null
                }
                if (copied != null) {
                    // Nothing is handed over when manager.h is null, even if copied holds text.
                    val clipboard = manager.h
                    if (clipboard != null) {
                        val entry = z.b_2.a(copied)
                        (clipboard as q2.h_2).a(entry)
                    }
                }
                return Unit
            }
        }
    }
}
