/*
 * Packs many small parameterless actions into one Function0: the constructor fixes a selector and
 * one argument, and invoke casts that argument to the type the selector expects and runs the
 * matching branch. Some branches return a built object such as preferences, a backend or an input
 * connection, while others only have side effects and return Unit. Instances share no state and
 * need no call order. A wrong argument type for a selector fails with ClassCastException when
 * invoke runs, not when the object is constructed.
 */
package app.detail

import android.app.RemoteAction
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import app.compose.DetailLoading
import app.compose.DetailModel
import app.home.HomeEvent
import app.home.HomeViewModel
import app.kids.KidsState
import app.push.PushRegistrar
import app.security.EncryptedSecretStore
import app.session.ConnectedState
import app.session.TunnelTask
import app.session.VpnTunnelManager
import app.tunnel.TunnelStatusTask
import app.tunnel.TunnelStatusViewModel
import app.tunnel.TunnelUiState
import app.tunnel.TunnelViewModel
import com.wireguard.android.backend.GoBackend

/** Deferred computation over [arg]; [kind] selects which one runs. */
class CatalogRowFactory(
    val kind: Int,
    val arg: Any?,
) : Function0<Any?> {
    /**
     * Each call re-runs its branch and nothing is cached, so two invokes of kind 16, for example,
     * build two separate GoBackend objects.
     */
    override fun invoke(): Any? =
        when (kind) {
            0 -> b1.v_2.B(arg as DetailsCallback)
            // Kinds 1, 7 and 10 return the argument itself; 7 and 10 cast it first, so a value of
            // another type throws ClassCastException instead of passing through.
            1 -> arg
            2 -> androidx.lifecycle.o0_2.g(arg as androidx.lifecycle.b1_2)
            // The preferences file is opened from appContext in private mode under a fixed name,
            // so every kind 3 instance on the same context reads the same file.
            3 -> (arg as PushRegistrar).appContext.getSharedPreferences(
                "push_registrar",
                Context.MODE_PRIVATE,
            )
            4 -> {
                val m = (arg as d5.j).m
                // Both checks run before any lookup; a failing check throws IllegalStateException
                // with its message, and nothing is read from the back stack.
                check(m.i) {
                    "You cannot access the NavBackStackEntry's SavedStateHandle until it is added to " +
                    "the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry " +
                    "reaches the CREATED state)."
                }
                check(m.j.d != androidx.lifecycle.p_2.DESTROYED) {
                    "You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed."
                }
                (d9.f_2.g(
                    m.a,
                    m.m.value as androidx.lifecycle.x0_2,
                    4,
                ).a(g5.b_2::class) as g5.b_2).b
            }
            5 -> {
                (arg as HomeViewModel).onEvent(HomeEvent.Action)
                Unit
            }
            6 -> {
                (arg as KidsState).update(null)
                Unit
            }
            7 -> arg as v1.b_2
            8 -> {
                val g = arg as EncryptedSecretStore
                var value =
                    runCatching {
                        g.open()
                    }
                // One reset and reopen is attempted when the first open fails.
                if (value.exceptionOrNull() != null) {
                    value =
                        runCatching {
                            e7.g_2.m()
                            g.reset()
                            g.open()
                        }
                }
                if (value.exceptionOrNull() != null) {
                    e7.g_2.m()
                }
                // The result is the opened preferences, or null when the open after the reset also
                // fails; when the first open succeeds, the reset is never attempted.
                value.getOrNull() as SharedPreferences?
            }
            9 -> {
                val toggle = arg as g0.e_2
                toggle.T.invoke(!toggle.S)
                Unit
            }
            10 -> arg as a3.g_2
            11 -> {
                i0.p1_2(arg as w.d1_2, 0.0f)
            }
            12 -> (arg as i0.v0).d()
            13 -> m3.k_2(((arg as m3.l_2).c()))
            14 -> {
                val owner = arg as j5.e_2
                owner.lifecycle.a(
                    j5.b_2(
                        owner,
                        0,
                    ),
                )
                Unit
            }
            15 -> {
                (arg as k3.b_2).let {
                    val x = it.h
                    // 9205357640488583168L is the packed "unspecified" value.
                    if ((x.value as v1.d_2).a == 9205357640488583168L || v1.d_2.e((x.value as v1.d_2).a)) {
                        // Either test on the packed value yields null, so callers must handle a
                        // missing result; only other values reach it.f.b.
                        null
                    } else {
                        it.f.b((x.value as v1.d_2).a)
                    }
                }
            }
            16 -> {
                GoBackend(((arg as VpnTunnelManager).context))
            }
            17 -> {
                val typedArg = (arg as m1.a_2)
                // A null i throws IllegalArgumentException before f.n is reached; otherwise the
                // non-null value is passed along with the owner itself.
                val value = typedArg.i ?: throw IllegalArgumentException("Value should be initialized")
                typedArg.f.n(typedArg, value)
            }
            18 -> {
                (arg as m1.h_2)
                    .let {
                        val saver = it.h
                        if (saver != null) {
                            val bundle: Bundle = wd.b0_2.c()
                            saver.M(bundle)
                            // An empty bundle counts as nothing to return: the branch yields null
                            // both when h is null and when the bundle is still empty after M.
                            if (!bundle.isEmpty) {
                                return@let bundle
                            }
                        }
                        null
                    }
            }
            19 -> {
                (arg as p0.d_2).T()
            }
            20 -> {
                (arg as l0.g_2).close()
                Unit
            }
            21 -> {
                n0.r_2.b(arg as RemoteAction)
                Unit
            }
            22 -> {
                val t = arg as n1.u_2
                do {
                    // The flag c is tested and set under the lock on g, so only one caller runs a
                    // pass at a time, and a re-entrant call on the same thread skips it. The
                    // finally clears the flag even when a callback throws. The do-while repeats
                    // whole passes while t.c() returns true.
                    synchronized(t.g) {
                        if (!t.c) {
                            t.c = true
                            try {
                                val entries = t.f
                                val content: Array<Any?> = entries.f
                                val size: Int = entries.h
                                for (index in 0 until size) {
                                    val entry = content[index] as n1.t_2
                                    val set = entry.g
                                    val callback = entry.a_3
                                    val elements = set.b
                                    val metadata = set.a
                                    // lastGroup is the index of the last metadata word that is
                                    // walked; with four words it is 2, so groups 0 to 2 are
                                    // visited, and a set with fewer than two words is skipped
                                    // entirely.
                                    val lastGroup = metadata.size - 2
                                    // Walks the set's metadata groups of eight slots and hands every
                                    // occupied slot's element to the callback.
                                    if (lastGroup >= 0) {
                                        var group = 0
                                        while (true) {
                                            var word: Long = metadata[group]
                                            if ((((word.inv() shl 7) and word and -9187201950435737472L)
                                                    != -9187201950435737472L)
                                            ) {
                                                // For every group before the last, the shift gives 0
                                                // and all 8 slots are scanned; on the last group,
                                                // group - lastGroup is 0, its inverse is -1, the
                                                // shift gives 1, only 7 slots are read, and the walk
                                                // then stops.
                                                val slots = 8 - ((group - lastGroup).inv() ushr 31)
                                                for (slot in 0 until slots) {
                                                    // A slot counts when its low byte is below 128;
                                                    // after each slot the word is shifted right by 8 so
                                                    // the next slot's byte comes into place.
                                                    if ((word and 0xffL) < 128L) {
                                                        callback.invoke(elements[(group shl 3) + slot])
                                                    }
                                                    word = word shr 8
                                                }
                                                if (slots != 8) {
                                                    break
                                                }
                                            }
                                            if (group == lastGroup) {
                                                break
                                            }
                                            group++
                                        }
                                    }
                                    set.b()
                                }
                            } finally {
                                t.c = false
                            }
                        }
                    }
                } while (t.c())
                Unit
            }

            23 -> {
                (arg as o0.j)
                    .let { if (it.s_3) o0.h_2.b(it) else l0.c_2.b }
            }
            24 -> {
                (arg as DetailModel).let {
                    // The state is moved to DetailLoading first, so it is already set when
                    // DetailTask is built and passed on.
                    it.state.k(null, DetailLoading)
                    hh.b0_2.z(androidx.lifecycle.o0_2.h(it), null, null, DetailTask(29, it, null), 3)
                }
                Unit
            }
            25 -> {
                ((arg as r0.l_2).g as View).context
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            }
            26 -> {
                (arg as r0.s_2).let {
                    // The second argument, false, marks the connection as not being a full editor.
                    BaseInputConnection(it.a, false)
                }
            }
            27 -> {
                (arg as TunnelStatusViewModel)
                    .also { it.started = true }
                    .let {
                        hh.b0_2.z(
                            androidx.lifecycle.o0_2.h(it),
                            null,
                            null,
                            TunnelStatusTask(it, null, 1),
                            3,
                        )
                    }
                Unit
            }
            28 -> {
                with(arg as TunnelViewModel) {
                    // Nothing happens while manager.paused is true; otherwise TunnelTask gets 1 as
                    // its third argument when the current UI state holds a ConnectedState, and 0
                    // for any other state.
                    if (!this@with.manager.paused) {
                        when {
                            (this@with.stateFlow.value as TunnelUiState).wireguardState is ConnectedState ->
                                if (!this@with.manager.paused)
                                    hh.b0_2.z(
                                        this@with.manager.scope,
                                        null,
                                        null,
                                        TunnelTask(this@with.manager, null, 1),
                                        3,
                                    )
                            else ->
                                if (!this@with.manager.paused)
                                    hh.b0_2.z(
                                        this@with.manager.scope,
                                        null,
                                        null,
                                        TunnelTask(this@with.manager, null, 0),
                                        3,
                                    )
                        }
                    }
                }
                // Every kind not matched above, including negatives and values over 28, falls to
                // the last branch, which requires an hh.z_2 argument.
                Unit
            } else -> s.d_2.k((arg as hh.z_2).o())
        }
}
