/*
 * Writes one integer player setting inside a preferences edit, picking the key and allowed range
 * by variant; variant 0 instead starts a store edit and waits for it. invoke has create copy
 * repository, value and variant into a fresh instance that holds the editor as receiver, then runs
 * invokeSuspend once. Only variant 0 can suspend, and it later resumes this same instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.alsario.tvv3.data.local

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import lambdas.StoreEditLambda

/**
 * Variants 1 to 9 map to fixed keys; any other variant writes the -20..50 key.
 */
class SettingsEditLambda(
    private val repository: PlayerSettingsStore,
    // Value to store; for variant 0 it is the resume label instead.
    private var state: Int,
    completion: Continuation<Any?>?,
    private val variant: Int,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Set by create; variants 1 and up need it to be the MutablePreferences under edit, or the
     * non-null assertions in invokeSuspend throw.
     */
    private var receiver: Any? = null

    constructor(repository: PlayerSettingsStore, completion: Continuation<Any?>?) :
        this(repository, 0, completion, 0)

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        // Variant 0 copies restart at label 0, so each invoke launches a new edit.
        val lambda = if (variant == 0) {
            SettingsEditLambda(repository, continuation)
        } else {
            SettingsEditLambda(repository, state, continuation, variant)
        }
        lambda.receiver = value
        return lambda
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        val lambda = create(value, completion as Continuation<*>) as SettingsEditLambda
        if (variant == 0) {
            // Only variant 0 hands back the result, so the caller sees COROUTINE_SUSPENDED while
            // the edit is still running.
            return lambda.invokeSuspend(Result.success<Any?>(Unit))
        }
        lambda.invokeSuspend(Result.success<Any?>(Unit))
        return Unit
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val editor = receiver as? MutablePreferences
        return when (variant) {
            0 -> {
                when (state) {
                    0 -> {
                        // The label is set first so that, when the suspended edit resumes this
                        // lambda as its continuation, branch 1 ends it.
                        state = 1
                        val editCall: suspend () -> Any? = {
                            PlayerSettingsStore.load(repository)
                                .edit(StoreEditLambda(5, repository, null) as suspend (MutablePreferences) -> Unit)
                        }
                        // A failing edit is ignored.
                        val outcome = runCatching { editCall.startCoroutineUninterceptedOrReturn(this) }
                        // A thrown failure makes getOrNull return null, which falls through to
                        // Unit like a finished edit.
                        if (outcome.getOrNull() === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        // Resumed after the edit; its outcome is ignored.
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            1 -> {
                val store: Preferences.Key<Int> = repository.zeroToTenKey
                // Values are clamped, not rejected: 15 is stored as 10, and -3 as 0.
                editor!![store] = state.coerceIn(0, 10);
                Unit
            }
            2 -> {
                val store: Preferences.Key<Int> = repository.zeroToTwoKey
                editor!![store] = state.coerceIn(0, 2);
                Unit
            }
            3 -> {
                val store: Preferences.Key<Int> = repository.zeroToElevenKey
                editor!![store] = state.coerceIn(0, 11);
                Unit
            }
            4 -> {
                val store: Preferences.Key<Int> = repository.oneTo168Key
                // With a lower bound of 1, 0 is stored as 1, and 500 as 168.
                editor!![store] = state.coerceIn(1, 168);
                Unit
            }
            5 -> {
                editor!![repository.firstUnclampedKey] = state;
                Unit
            }
            6 -> {
                editor!![repository.secondUnclampedKey] = state;
                Unit
            }
            7 -> {
                editor!![repository.oneToFiveKey] = state.coerceIn(1, 5);
                Unit
            }
            8 -> {
                editor!![repository.fiftyTo200Key] = state.coerceIn(50, 200);
                Unit
            }
            9 -> {
                editor!![repository.thirdUnclampedKey] = state;
                Unit
            }
            else -> {
                // For example, -25 is stored as -20, and 80 as 50.
                editor!![repository.minus20To50Key] = state.coerceIn(-20, 50);
                Unit
            }
        }
    }
}
