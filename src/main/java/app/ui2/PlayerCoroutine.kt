/*
 * Holds four two-argument suspend bodies that each apply the Boolean `enabled` to `target`.
 * `invoke` goes through `create` to get a fresh instance, then runs `invokeSuspend` on it. Kinds 1
 * and 2 take `enabled` from the first argument, while kinds 0 and 3 reuse the value captured at
 * construction. The targets are a NotificationController, HomeViewModel activity, the
 * PlayerViewModel2 controller visibility, and the ExoPlayer scaling mode.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import androidx.media3.common.C
import androidx.media3.exoplayer.ExoPlayer
import app.home.HomeViewModel
import app.player2.PlayerUiState
import app.player2.PlayerViewModel2
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class PlayerCoroutine(
    val kind: Int,
    val target: Any?,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * False unless the four-argument constructor or `create` sets it.
     */
    var enabled: Boolean = false

    constructor(target: Any?, enabled: Boolean, completion: Continuation<Any?>?, kind: Int) : this(kind, target, completion) {
        this.enabled = enabled
    }

    /**
     * For kinds 1 and 2, `value` must be a Boolean or the cast throws; kinds 0 and 3 ignore
     * `value` and copy `enabled`.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (kind) {
            0 -> PlayerCoroutine(target, enabled, completion as Continuation<Any?>?, 0)
            1 -> {
                val j2 = PlayerCoroutine(1, target, completion as Continuation<Any?>?)
                j2.enabled = value as Boolean
                j2
            }
            2 -> {
                val j2 = PlayerCoroutine(2, target, completion as Continuation<Any?>?)
                j2.enabled = value as Boolean
                j2
            }
            else -> PlayerCoroutine(target, enabled, completion as Continuation<Any?>?, 3)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val p = p1
                val m = create(p, p2 as Continuation<*>) as PlayerCoroutine
                m.invokeSuspend(Result.success(Unit))
                Unit
            }
            1, 2 -> {
                val b = p1 as Boolean
                val m = create(b, p2 as Continuation<*>) as PlayerCoroutine
                m.invokeSuspend(Result.success(Unit))
                Unit
            }
            else -> (create(p1, p2 as Continuation<*>) as PlayerCoroutine).invokeSuspend(Result.success(Unit))
        }
    }

    override fun invokeSuspend(obj: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                obj.getOrThrow()
                val h = target as NotificationController
                val g = enabled
                // Fires `pendingAction` only on a change from `a` true to false while not
                // handling. For example, with a=true, handling=false and enabled=false, `c()`
                // runs, then `a` becomes false.
                if (!g && !h.handling && h.a) {
                    val f = h.pendingAction
                    f?.c()
                }
                h.a = g
                // The callback in `c` runs after every update, whether or not `a` changed.
                val f2 = h.c
                if (f2 != null) {
                    (f2 as Function0<*>).invoke()
                }
                return Unit
            }
            1 -> {
                val g = enabled
                obj.getOrThrow()
                (target as HomeViewModel).active = g
                // Deactivating also clears `items`; activating leaves them as they are.
                if (!g) {
                    (target as HomeViewModel).items.clear()
                }
                return Unit
            }
            2 -> {
                val visible = enabled
                obj.getOrThrow()
                val uiState = (target as PlayerViewModel2).uiState
                // Retries until `i` returns true for the value just read and its copy with only
                // `controllerVisible` changed. This means a concurrent change to other fields is
                // not overwritten.
                while (true) {
                    val cur = uiState.value as PlayerUiState
                    if (uiState.i(cur, cur.copy(controllerVisible = visible))) break
                }
                return Unit
            }
            else -> {
                obj.getOrThrow()
                val exo = target as ExoPlayer?
                exo?.setVideoScalingMode(if (enabled) C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING else C.VIDEO_SCALING_MODE_SCALE_TO_FIT)
                return Unit
            }
        }
    }
}
