/*
 * A coroutine body that runs a counted loop and then calls a() on token. Each pass hands a new
 * NavGraphActionDispatcher(26) to b1.v_2.x(context).e and returns COROUTINE_SUSPENDED whenever
 * that call does. create copies token and variant into a fresh instance, and invoke starts that
 * copy with vd.r_2.a. Across suspensions, frameLimit, frameIndex and label hold the loop position
 * so that invokeSuspend can carry on where it stopped.
 */
package app.catalog6

import app.download.NavGraphActionDispatcher

/**
 * Waits a number of frames (five for variants 0 and 1, three otherwise) and then
 * asks [token] for focus, ignoring any failure.
 */
class CatalogPrefetchLoop(
    @JvmField val token: u1.x,
    completion: zd.c_2<Any?>?,
    @JvmField val variant: Int
) : be.j(2, completion), ke.n_2<hh.z_2, zd.c_2<Any?>, Any?> {
    /**
     * Loop bound saved before each suspension and reloaded on resume, so a resumed run keeps the
     * bound chosen on its first entry: 5 for variants 0 and 1, 3 otherwise.
     */
    @JvmField
    var frameLimit = 0

    /**
     * Index of the pass that suspended. Resume continues from frameIndex + 1, so that pass is not
     * repeated.
     */
    @JvmField
    var frameIndex = 0

    /**
     * 0 means not started and 1 means suspended inside the loop. Any other value makes
     * invokeSuspend throw.
     */
    @JvmField
    var label = 0

    /**
     * value is ignored. Any variant other than 0 or 1 is copied as 2, which invokeSuspend handles
     * the same as every other non-0/1 value.
     */
    override fun create(value: Any?, completion: zd.c_2<Any?>): zd.c_2<Any?> {
        when (variant) {
            0 -> return CatalogPrefetchLoop(token, completion, 0)
            1 -> return CatalogPrefetchLoop(token, completion, 1)
            else -> return CatalogPrefetchLoop(token, completion, 2)
        }
    }

    /**
     * Always runs a new instance from create, so this object's own label and counters are never
     * advanced here; the copy starts at label 0.
     */
    override fun invoke(scope: hh.z_2, continuation: zd.c_2<Any?>): Any? {
        val variant = this.variant
        when (variant) {
            0 -> return (create(scope, continuation) as CatalogPrefetchLoop).invokeSuspend(vd.r_2.a)
            1 -> return (create(scope, continuation) as CatalogPrefetchLoop).invokeSuspend(vd.r_2.a)
            else -> return (create(scope, continuation) as CatalogPrefetchLoop).invokeSuspend(vd.r_2.a)
        }
    }

    /**
     * Example for variant 2: the first entry sets the bound to 3. If e suspends at pass 1,
     * frameIndex becomes 1; on resume frame becomes 2, one more pass runs, and then a() is called.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val variant = this.variant
        var limit = 5
        // Stays vd.r_2.a unless a pass suspends, in which case COROUTINE_SUSPENDED is returned in
        // its place.
        var outcome: Any? = vd.r_2.a
        val requester = token
        var frame = 0
        when (variant) {
            0 -> {
                val suspended = ae.a_2.COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    val lastFrame = this.frameIndex
                    limit = this.frameLimit
                    sb.f_2.A(result)
                    frame = lastFrame + 1
                } else {
                    sb.f_2.A(result)
                }
                while (frame < limit) {
                    val callback = NavGraphActionDispatcher(26)
                    // State is written before the call because e may suspend and later resume this
                    // object, which reads these fields back.
                    this.frameLimit = limit
                    this.frameIndex = frame
                    this.label = 1
                    // This is an identity check against the marker. Any other return value means
                    // the pass finished at once, and the loop goes on without leaving.
                    if (b1.v_2.x(context).e(callback, this) === suspended) {
                        outcome = suspended
                        return outcome
                    }
                    frame++
                }
                // Any Exception from a() is swallowed, so a run that reaches this point always
                // completes with vd.r_2.a.
                try {
                    requester.a()
                } catch (e: Exception) {
                }
                return outcome
            }
            // Same steps and bound as variant 0.
            1 -> {
                val suspended = ae.a_2.COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    val lastFrame = this.frameIndex
                    limit = this.frameLimit
                    sb.f_2.A(result)
                    frame = lastFrame + 1
                } else {
                    sb.f_2.A(result)
                }
                while (frame < limit) {
                    val callback = NavGraphActionDispatcher(26)
                    this.frameLimit = limit
                    this.frameIndex = frame
                    this.label = 1
                    if (b1.v_2.x(context).e(callback, this) === suspended) {
                        outcome = suspended
                        return outcome
                    }
                    frame++
                }
                try {
                    requester.a()
                } catch (e: Exception) {
                }
                return outcome
            }
            else -> {
                val suspended = ae.a_2.COROUTINE_SUSPENDED
                val state = this.label
                val shortLimit: Int
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    val lastFrame = this.frameIndex
                    shortLimit = this.frameLimit
                    sb.f_2.A(result)
                    frame = lastFrame + 1
                } else {
                    sb.f_2.A(result)
                    // The bound is 3 only on first entry; on resume it comes back from frameLimit.
                    shortLimit = 3
                }
                while (frame < shortLimit) {
                    val callback = NavGraphActionDispatcher(26)
                    this.frameLimit = shortLimit
                    this.frameIndex = frame
                    this.label = 1
                    if (b1.v_2.x(context).e(callback, this) === suspended) {
                        outcome = suspended
                        return outcome
                    }
                    frame++
                }
                try {
                    requester.a()
                } catch (e: Exception) {
                }
                return outcome
            }
        }
    }
}
