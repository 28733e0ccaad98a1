/*
 * Runs one debug-screen action as a coroutine bound to a HomeViewModel, branching on caseIndex.
 * The two flag branches read enabled from source and save it through CommonUtils2.executeRequest
 * on featureFlags.dispatcher with SaveBooleanLambda, using a label 0/1 pattern for resumption. The
 * generate and sign-in branches publish a busy flag and a message into owner.state through
 * compareAndSet retry loops, and they clear the busy flag when finished. invoke always works on a
 * fresh copy from create, started with a successful Unit result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.settings2

import app.compat.CommonUtils2
import com.alsario.tvv3.data.local.SaveBooleanLambda
import com.selvemex.tv.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block for the debug screen: [caseIndex] 0 and 1 save a flag, 2 generates library
 * items and 3 runs the sign-in attempt; results are written into the owner's state flow.
 */
class DebugActionRunner(
    @JvmField val owner: HomeViewModel,
    @JvmField val source: DebugAuthState,
    completion: Continuation<*>?,
    @JvmField val caseIndex: Int
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<CoroutineScope, Continuation<*>, Any?> {
    /**
     * 0 before the first step, 1 once the awaited call has been started; any other value raises
     * the resume error.
     */
    @JvmField
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseIndex) {
            // caseIndex 0 expects a ToggleAccountTab and caseIndex 1 a ToggleSyncCodeFeatures, and
            // a mismatched source throws ClassCastException. The two branches differ only in the
            // last SaveBooleanLambda argument, 0 or 1.
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val featureFlags = owner.featureFlags
                        val enabled = (source as ToggleAccountTab).enabled
                        label = 1
                        val outcome = CommonUtils2.executeRequest(featureFlags.dispatcher, SaveBooleanLambda(featureFlags, enabled, null, 0), this as Continuation<Any?>)
                        if (outcome == suspended) {
                            return suspended
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to \'resume\' before \'invoke\' with coroutine")
                }
                return Unit
            }
            1 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val featureFlags = owner.featureFlags
                        val enabled2 = (source as ToggleSyncCodeFeatures).enabled
                        label = 1
                        val outcome = CommonUtils2.executeRequest(featureFlags.dispatcher, SaveBooleanLambda(featureFlags, enabled2, null, 1), this as Continuation<Any?>)
                        if (outcome == suspended) {
                            return suspended
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to \'resume\' before \'invoke\' with coroutine")
                }
                return Unit
            }
            2 -> {
                val owner = this.owner
                val state = owner.state
                val suspended = COROUTINE_SUSPENDED
                // step is captured before label changes, so the rest of the body can tell a first
                // run (0) from a resume (1) even after label is set to 1.
                val step = label
                val source = this.source
                if (step != 0) {
                    if (step != 1) {
                        throw IllegalStateException("call to \'resume\' before \'invoke\' with coroutine")
                    }
                } else {
                    result.throwOnFailure()
                    // Marks generation as running and clears the previous message. The loop
                    // rereads and retries whenever another update to state landed between the read
                    // and the write, so that update is kept.
                    do {
                        val oldValue = state.value
                    } while (!state.compareAndSet(oldValue, (oldValue as AccountItemLambda).copy(isGenerating = true, generateMessage = null)))
                }
                // The call and the resume check both sit inside try, so a failure from
                // generateLibraryItems, whether thrown at once or delivered on resume, becomes a
                // message instead of escaping.
                try {
                    if (step != 0) {
                        result.throwOnFailure()
                    } else {
                        val count = (source as GenerateLibraryItemsEvent).count
                        this.label = 1
                        if (HomeViewModel.generateLibraryItems(owner, count, this as Continuation<Any?>) == suspended) {
                            return suspended
                        }
                    }

                    // On success the count is read again from source; a count of 5, for example,
                    // gives the message "Added 5 items to library" with isGenerating false.
                    do {
                        val oldValue = state.value
                    } while (!state.compareAndSet(oldValue, (oldValue as AccountItemLambda).copy(isGenerating = false, generateMessage = "Added " + (source as GenerateLibraryItemsEvent).count + " items to library")))
                } catch (e: Exception) {
                    // The failure path also clears isGenerating, so the busy state never sticks; a
                    // null exception message is formatted as an empty string.
                    do {
                        val oldValue = state.value
                    } while (!state.compareAndSet(oldValue, (oldValue as AccountItemLambda).copy(isGenerating = false, generateMessage = owner.context.getString(R.string.debug_generate_result_failed, e.message ?: ""))))
                }

                return Unit
            }
            else -> {
                val context = owner.context
                val state = owner.state
                val signInResult: Result<*>
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        // Sets isSigningIn and clears the previous signInMessage before the
                        // attempt, using the same retry loop.
                        do {
                            val oldValue = state.value
                        } while (!state.compareAndSet(oldValue, (oldValue as AccountItemLambda).copy(isSigningIn = true, signInMessage = null)))
                        // The cast only checks that source is a SignInEvent; nothing is read from
                        // it.
                        source as SignInEvent
                        this.label = 1
                        signInResult = Result.failure<Any?>(UnsupportedOperationException("Acme account auth is disabled in Acme TV v3"))
                    }
                    1 -> {
                        result.throwOnFailure()
                        // Resume path: the awaited value must itself be a Result, and its success
                        // or failure picks the message below.
                        signInResult = result.getOrNull() as Result<*>
                    }
                    else -> throw IllegalStateException("call to \'resume\' before \'invoke\' with coroutine")
                }
                // The message is rebuilt on each retry: success uses debug_signin_success, and
                // failure formats debug_generate_result_failed with the exception message or an
                // empty string.
                while (true) {
                    val oldValue = state.value
                    val message = context
                            .let { if (signInResult.isSuccess) it.getString(R.string.debug_signin_success) else it.getString(R.string.debug_generate_result_failed, signInResult.exceptionOrNull()?.message ?: "") }
                    if (state.compareAndSet(oldValue, (oldValue as AccountItemLambda).copy(isSigningIn = false, signInMessage = message))) {
                        break
                    }
                }
                return Unit
            }
        }
    }

    /**
     * Copies this runner with label 0 for the given completion and ignores the value argument. Any
     * caseIndex outside 0..2 becomes 3.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        when (caseIndex) {
            0 -> {
                val source = this.source
                return DebugActionRunner(owner, source, completion, 0) as Continuation<Unit>
            }
            1 -> {
                val source = this.source
                return DebugActionRunner(owner, source, completion, 1) as Continuation<Unit>
            }
            2 -> {
                val source = this.source
                return DebugActionRunner(owner, source, completion, 2) as Continuation<Unit>
            }
            else -> {
                val source = this.source
                return DebugActionRunner(owner, source, completion, 3) as Continuation<Unit>
            }
        }
    }

    /**
     * Called as a Function2 with a scope and a completion; each call runs a fresh copy, so this
     * instance's label is never reused.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<*>): Any? {
        return when (caseIndex) {
            0 -> (create(p1, p2) as DebugActionRunner).invokeSuspend(Result.success(Unit))
            1 -> (create(p1, p2) as DebugActionRunner).invokeSuspend(Result.success(Unit))
            2 -> (create(p1, p2) as DebugActionRunner).invokeSuspend(Result.success(Unit))
            else -> (create(p1, p2) as DebugActionRunner).invokeSuspend(Result.success(Unit))
        }
    }
}
