/*
 * Persists one on/off choice from the library item menu as a two-step coroutine. The caller
 * supplies a BrowseModel whose libraryRepository is written, the menu action that carries the new
 * enabled value, and a caseIndex. The caseIndex decides which action subtype source is cast to and
 * which integer selector goes into SaveFlagsSuspendLambda. invoke builds a fresh copy through
 * create and runs its invokeSuspend, which reads the flag, moves label to 1 and hands the save to
 * editFlags, an edit of the repository's store. If the request returns
 * COROUTINE_SUSPENDED, the copy returns and is later resumed in the label 1 arm, which only
 * rethrows a failure before returning Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.settings2

import app.compat.q
import com.alsario.tvv3.data.local.LocalLibraryRepository
import com.alsario.tvv3.data.local.SaveFlagsSuspendLambda
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

/** Suspend block that stores one library toggle; [caseIndex] selects which toggle is saved. */
class LibrarySyncAction(
    @JvmField val owner: BrowseModel,
    @JvmField val source: LibraryItemMenuLambda,
    completion: Continuation<*>?,
    @JvmField val caseIndex: Int
) : SuspendLambda(1, completion as Continuation<Any?>?), Function1<Continuation<*>, Any?> {
    /**
     * Resumption point shared by every branch: 0 means the save has not been issued, and 1 means
     * it was issued and this object is being resumed with its outcome. It is set to 1 before
     * executeRequest is called, so a resume that arrives at any moment lands in the right arm; any
     * other value raises the resume error.
     */
    @JvmField
    var label = 0

    /**
     * Dispatches first on caseIndex, then on label, and the thirteen branches differ only in the
     * cast applied to source and the selector passed along. throwOnFailure rethrows a failed
     * Result both on the first run and on resume, so a save error reaches the completion instead
     * of producing Unit. Returns COROUTINE_SUSPENDED while the save is pending, otherwise Unit.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseIndex) {
            // caseIndex 0: source must be a ToggleEnabled, or the cast throws ClassCastException
            // before any save starts; its value is sent with selector 11.
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        // Rejects a failure handed to the first run; invoke always starts with
                        // success(Unit), so this fires only if the block is started some other way
                        // with a failed Result.
                        result.throwOnFailure()
                        // Read from owner when the block runs, not when it was created, so the
                        // save goes to whatever repository the BrowseModel holds at that moment.
                        val libraryRepository = owner.libraryRepository
                        val nextEnabled = (source as ToggleEnabled).enabled
                        label = 1
                        // The continuation passed is this object, so when the request completes
                        // later its result comes back through invokeSuspend with label already 1.
                        val outcome = editFlags(libraryRepository, SaveFlagsSuspendLambda(libraryRepository, nextEnabled, null, 11), this as Continuation<Any?>)
                        // Any value other than COROUTINE_SUSPENDED means the request finished
                        // without suspending; control then falls through to return Unit without a
                        // second pass.
                        if (outcome == suspended) {
                            return suspended
                        }
                    }
                    // Resumed after a suspended save: the Result carries the save's outcome, and
                    // only a failure matters here.
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to \'resume\' before \'invoke\' with coroutine")
                }
                // Reached after a save that finished at once and after a resumed success; the
                // saved value is never returned.
                return Unit
            }
            // caseIndex 1: source must be a ToggleModernHomeAction, sent with selector 10.
            1 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val libraryRepository = owner.libraryRepository
                        val enabled2 = (source as ToggleModernHomeAction).enabled
                        label = 1
                        val outcome = editFlags(libraryRepository, SaveFlagsSuspendLambda(libraryRepository, enabled2, null, 10), this as Continuation<Any?>)
                        if (outcome == suspended) {
                            return suspended
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to \'resume\' before \'invoke\' with coroutine")
                }
                return Unit
            }
            // caseIndex 2: source must be a ToggleEnrichContinueWatching, sent with selector 8.
            2 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val libraryRepository = owner.libraryRepository
                        val enabled3 = (source as ToggleEnrichContinueWatching).enabled
                        label = 1
                        val outcome = editFlags(libraryRepository, SaveFlagsSuspendLambda(libraryRepository, enabled3, null, 8), this as Continuation<Any?>)
                        if (outcome == suspended) {
                            return suspended
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to \'resume\' before \'invoke\' with coroutine")
                }
                return Unit
            }
            // caseIndex 3: source must be a ToggleArtwork, sent with selector 9.
            3 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val libraryRepository = owner.libraryRepository
                        val enabled4 = (source as ToggleArtwork).enabled
                        label = 1
                        val outcome = editFlags(libraryRepository, SaveFlagsSuspendLambda(libraryRepository, enabled4, null, 9), this as Continuation<Any?>)
                        if (outcome == suspended) {
                            return suspended
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to \'resume\' before \'invoke\' with coroutine")
                }
                return Unit
            }
            // caseIndex 4: source must be a ToggleBasicInfo, sent with selector 5.
            4 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val libraryRepository = owner.libraryRepository
                        val enabled5 = (source as ToggleBasicInfo).enabled
                        label = 1
                        val outcome = editFlags(libraryRepository, SaveFlagsSuspendLambda(libraryRepository, enabled5, null, 5), this as Continuation<Any?>)
                        if (outcome == suspended) {
                            return suspended
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to \'resume\' before \'invoke\' with coroutine")
                }
                return Unit
            }
            // caseIndex 5: source must be a ToggleCollections, sent with selector 0. Selectors do
            // not follow caseIndex order (caseIndex 5 gives 0, caseIndex 7 gives 1, caseIndex 0
            // gives 11), so a new toggle needs both numbers chosen separately.
            5 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val libraryRepository = owner.libraryRepository
                        val enabled6 = (source as ToggleCollections).enabled
                        label = 1
                        val outcome = editFlags(libraryRepository, SaveFlagsSuspendLambda(libraryRepository, enabled6, null, 0), this as Continuation<Any?>)
                        if (outcome == suspended) {
                            return suspended
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to \'resume\' before \'invoke\' with coroutine")
                }
                return Unit
            }
            // caseIndex 6: source must be a ToggleCredits, sent with selector 2.
            6 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val libraryRepository = owner.libraryRepository
                        val enabled7 = (source as ToggleCredits).enabled
                        label = 1
                        val outcome = editFlags(libraryRepository, SaveFlagsSuspendLambda(libraryRepository, enabled7, null, 2), this as Continuation<Any?>)
                        if (outcome == suspended) {
                            return suspended
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to \'resume\' before \'invoke\' with coroutine")
                }
                return Unit
            }
            // caseIndex 7: source must be a ToggleDetails, sent with selector 1.
            7 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val libraryRepository = owner.libraryRepository
                        val enabled8 = (source as ToggleDetails).enabled
                        label = 1
                        val outcome = editFlags(libraryRepository, SaveFlagsSuspendLambda(libraryRepository, enabled8, null, 1), this as Continuation<Any?>)
                        if (outcome == suspended) {
                            return suspended
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to \'resume\' before \'invoke\' with coroutine")
                }
                return Unit
            }
            // caseIndex 8: source must be a ToggleEpisodesAction, sent with selector 3.
            8 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val libraryRepository = owner.libraryRepository
                        val enabled9 = (source as ToggleEpisodesAction).enabled
                        label = 1
                        val outcome = editFlags(libraryRepository, SaveFlagsSuspendLambda(libraryRepository, enabled9, null, 3), this as Continuation<Any?>)
                        if (outcome == suspended) {
                            return suspended
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to \'resume\' before \'invoke\' with coroutine")
                }
                return Unit
            }
            // caseIndex 9: source must be a ToggleMoreLikeThisAction, sent with selector 4.
            9 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val libraryRepository = owner.libraryRepository
                        val enabled10 = (source as ToggleMoreLikeThisAction).enabled
                        label = 1
                        val outcome = editFlags(libraryRepository, SaveFlagsSuspendLambda(libraryRepository, enabled10, null, 4), this as Continuation<Any?>)
                        if (outcome == suspended) {
                            return suspended
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to \'resume\' before \'invoke\' with coroutine")
                }
                return Unit
            }
            // caseIndex 10: source must be a ToggleNetworksAction, sent with selector 7.
            10 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val libraryRepository = owner.libraryRepository
                        val enabled11 = (source as ToggleNetworksAction).enabled
                        label = 1
                        val outcome = editFlags(libraryRepository, SaveFlagsSuspendLambda(libraryRepository, enabled11, null, 7), this as Continuation<Any?>)
                        if (outcome == suspended) {
                            return suspended
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to \'resume\' before \'invoke\' with coroutine")
                }
                return Unit
            }
            // caseIndex 11: source must be a ToggleProductionsAction, sent with selector 12.
            11 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val libraryRepository = owner.libraryRepository
                        val enabled12 = (source as ToggleProductionsAction).enabled
                        label = 1
                        val outcome = editFlags(libraryRepository, SaveFlagsSuspendLambda(libraryRepository, enabled12, null, 12), this as Continuation<Any?>)
                        if (outcome == suspended) {
                            return suspended
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to \'resume\' before \'invoke\' with coroutine")
                }
                return Unit
            }
            else -> {
                // Handles caseIndex 12 and any value outside 0..11: source must be a
                // ToggleReleaseDatesAction, sent with selector 6. create maps out-of-range indexes
                // to 12, so such copies also end up here.
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val libraryRepository = owner.libraryRepository
                        val enabled13 = (source as ToggleReleaseDatesAction).enabled
                        label = 1
                        val outcome = editFlags(libraryRepository, SaveFlagsSuspendLambda(libraryRepository, enabled13, null, 6), this as Continuation<Any?>)
                        if (outcome == suspended) {
                            return suspended
                        }
                    }
                    // Same resume arm as every other branch: a failed save is rethrown, otherwise
                    // the block finishes with Unit.
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to \'resume\' before \'invoke\' with coroutine")
                }
                return Unit
            }
        }
    }

    /**
     * Builds a new instance bound to the same owner, source and caseIndex, but to the given
     * completion and with label back at 0. The arms are identical except for the index literal.
     * The last arm turns any caseIndex above 11 or below 0 into 12; for example, 20 yields a copy
     * with caseIndex 12, which invokeSuspend handles in its final branch.
     */
    override fun create(completion: Continuation<*>): Continuation<Unit> {
        when (caseIndex) {
            0 -> {
                val source = this.source
                return LibrarySyncAction(owner, source, completion, 0) as Continuation<Unit>
            }
            1 -> {
                val source = this.source
                return LibrarySyncAction(owner, source, completion, 1) as Continuation<Unit>
            }
            2 -> {
                val source = this.source
                return LibrarySyncAction(owner, source, completion, 2) as Continuation<Unit>
            }
            3 -> {
                val source = this.source
                return LibrarySyncAction(owner, source, completion, 3) as Continuation<Unit>
            }
            4 -> {
                val source = this.source
                return LibrarySyncAction(owner, source, completion, 4) as Continuation<Unit>
            }
            5 -> {
                val source = this.source
                return LibrarySyncAction(owner, source, completion, 5) as Continuation<Unit>
            }
            6 -> {
                val source = this.source
                return LibrarySyncAction(owner, source, completion, 6) as Continuation<Unit>
            }
            7 -> {
                val source = this.source
                return LibrarySyncAction(owner, source, completion, 7) as Continuation<Unit>
            }
            8 -> {
                val source = this.source
                return LibrarySyncAction(owner, source, completion, 8) as Continuation<Unit>
            }
            9 -> {
                val source = this.source
                return LibrarySyncAction(owner, source, completion, 9) as Continuation<Unit>
            }
            10 -> {
                val source = this.source
                return LibrarySyncAction(owner, source, completion, 10) as Continuation<Unit>
            }
            11 -> {
                val source = this.source
                return LibrarySyncAction(owner, source, completion, 11) as Continuation<Unit>
            }
            else -> {
                val source = this.source
                return LibrarySyncAction(owner, source, completion, 12) as Continuation<Unit>
            }
        }
    }

    /**
     * Entry point when the block is called as a Function1. It never runs this instance's own state
     * machine: create gives each call a fresh copy with label 0, so a later call cannot meet a
     * label of 1 left by an earlier run and hit the resume error. The copy starts with a
     * successful Unit result, which passes the first throwOnFailure check.
     */
    override fun invoke(p1: Continuation<*>): Any? {
        return when (caseIndex) {
            // Every arm makes the same call; caseIndex matters only inside create and
            // invokeSuspend.
            0 -> (create(p1) as LibrarySyncAction).invokeSuspend(Result.success(Unit))
            1 -> (create(p1) as LibrarySyncAction).invokeSuspend(Result.success(Unit))
            2 -> (create(p1) as LibrarySyncAction).invokeSuspend(Result.success(Unit))
            3 -> (create(p1) as LibrarySyncAction).invokeSuspend(Result.success(Unit))
            4 -> (create(p1) as LibrarySyncAction).invokeSuspend(Result.success(Unit))
            5 -> (create(p1) as LibrarySyncAction).invokeSuspend(Result.success(Unit))
            6 -> (create(p1) as LibrarySyncAction).invokeSuspend(Result.success(Unit))
            7 -> (create(p1) as LibrarySyncAction).invokeSuspend(Result.success(Unit))
            8 -> (create(p1) as LibrarySyncAction).invokeSuspend(Result.success(Unit))
            9 -> (create(p1) as LibrarySyncAction).invokeSuspend(Result.success(Unit))
            10 -> (create(p1) as LibrarySyncAction).invokeSuspend(Result.success(Unit))
            11 -> (create(p1) as LibrarySyncAction).invokeSuspend(Result.success(Unit))
            else -> (create(p1) as LibrarySyncAction).invokeSuspend(Result.success(Unit))
        }
    }
}

/**
 * PreferencesKt.edit of the repository's store with [transform] as the edit, started with
 * [completion] as its continuation: returns COROUTINE_SUSPENDED while the edit runs, else its
 * result.
 */
private fun editFlags(repository: LocalLibraryRepository, transform: SaveFlagsSuspendLambda, completion: Continuation<Any?>): Any? =
    suspend {
        repository.store().q { prefs ->
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> transform.invoke(prefs, zd.Continuation.of<Any?>(continuation)) }
        }
    }.startCoroutineUninterceptedOrReturn(completion)
