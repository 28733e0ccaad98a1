/*
 * Dispatches every call through a when on variant and casts the three untyped fields to whatever
 * that branch needs, so whoever builds an instance must pass them in the order that branch
 * expects. The key branches unwrap the Android KeyEvent and return a Boolean telling whether the
 * event was consumed. Branch 2 instead returns the cached or newly computed value for its
 * argument, and it may throw.
 */
package app.player2

import android.os.SystemClock
import android.view.KeyEvent
import app.codec.KeyCodes
import app.codec.KeyEventWrapper
import app.codec.Keys
import app.slots.MutableCell
import app.slots.ReadableCell
import app.storage.ComputationState
import app.storage.LockingStorage
import app.storagevalues.CachedValues
import app.storagevalues.FailureHolder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/**
 * Shared one-argument callback; [variant] selects the behaviour:
 * 0 moves the group selection with the left/right keys, 1 selects a channel on centre/enter,
 * 2 is a memoized lookup guarded by the storage lock, any other value tells whether a
 * navigation key should be consumed.
 */
class KeyEventHandler3(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val variant: Int,
) : (Any?) -> Any? {

    /**
     * Builds the centre/enter variant: first is the next-channel action, second the channel and
     * third the selection callback.
     */
    constructor(
        onMoveToNextChannel: () -> Unit,
        viewModel: LiveTvViewModel,
        currentChannel: LiveTvChannelUi,
        onChannelSelected: (LiveTvChannelUi) -> Unit,
    ) : this(onMoveToNextChannel, currentChannel, onChannelSelected, 1)

    /**
     * Only valid for variant 2, where first is a LockingStorage; any other first fails the cast.
     * The error is returned with its stack trace cleaned, and the caller throws it.
     */
    fun raceConditionError(input: Any?, oldValue: Any?): AssertionError {
        val error = AssertionError(
            "Race condition detected on input " + input + ". Old value is " + oldValue +
                " under " + (first as LockingStorage)
        )
        LockingStorage.cleanStackTrace(error)
        return error
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        when (variant) {
            0 -> {
                val event = (arg as KeyEventWrapper).event
                val onSelect = third as Function1<Any?, Any?>
                val state = second as GroupFilterState
                val lastRepeat = first as AtomicLong
                // Only key down moves the selection; key up returns false and is not consumed.
                if (event.action != KeyEvent.ACTION_DOWN) {
                    return false
                }
                // Throttle auto-repeat so holding a key does not skip through groups too fast.
                if (event.repeatCount > 0) {
                    val now = SystemClock.uptimeMillis()
                    // Repeats within 112 ms of the last accepted one are consumed without moving.
                    // For example, with lastRepeat at 1000 a repeat at 1080 is swallowed, while
                    // one at 1120 moves and sets lastRepeat to 1120. A first press never touches
                    // the timestamp.
                    if (now - lastRepeat.get() < 112L) {
                        return true
                    }
                    lastRepeat.set(now)
                }
                val groups = state.groups
                if (groups.isEmpty()) {
                    return false
                }
                // A leading null stands for "no group selected".
                val entries = listOf(null) + groups
                // With groups [A, B] and B selected, entries is [null, A, B] and index is 2: right
                // does nothing and left selects A. If selectedGroup is absent, index is -1, so
                // left does nothing and right selects null.
                val index = entries.indexOf(state.selectedGroup)
                val key = KeyCodes.keyOf(event.keyCode)
                var handled = false
                if (Keys.matches(key, Keys.directionLeft)) {
                    if (index > 0) {
                        onSelect.invoke(entries[index - 1])
                        handled = true
                    }
                } else if (Keys.matches(key, Keys.directionRight) && index < entries.lastIndex) {
                    onSelect.invoke(entries[index + 1])
                    handled = true
                }
                // At either end nothing is handled, and returning false lets the key reach other
                // handlers.
                return handled
            }
            1 -> {
                val event = (arg as KeyEventWrapper).event
                val currentChannel = second as LiveTvChannelUi
                // Fires on key up, running first before third; key down returns false.
                return if (
                    event.action == KeyEvent.ACTION_UP &&
                    (event.keyCode == KeyEvent.KEYCODE_DPAD_CENTER || event.keyCode == KeyEvent.KEYCODE_ENTER)
                ) {
                    (first as Function0<*>).invoke()
                    (third as Function1<Any?, Any?>).invoke(currentChannel)
                    true
                } else {
                    false
                }
            }
            2 -> {
                val storage = first as LockingStorage
                val lock = storage.lock
                val cache = second as ConcurrentHashMap<Any?, Any?>
                var value = cache[arg]
                val nullValue = CachedValues.NULL_MARKER
                var raceError: AssertionError? = null
                val computing = ComputationState.COMPUTING
                // Lock-free fast path: a finished entry is returned directly, NULL_MARKER maps
                // back to null and a stored failure is rethrown by throwIfFailure.
                if (value != null && value !== computing) {
                    CachedValues.throwIfFailure(value)
                    return if (value === nullValue) null else value
                }
                lock.lock()
                try {
                    // Re-read under the lock, because another thread may have filled or claimed
                    // the entry since the first read.
                    value = cache[arg]
                    val recursionDetected = ComputationState.RECURSION_WAS_DETECTED
                    // COMPUTING means a computation for this arg has not finished. onRecursion
                    // either supplies a result or falls through, in which case the entry is
                    // treated as RECURSION_WAS_DETECTED and onRecursion is asked once more below.
                    if (value === computing) {
                        val result = storage.onRecursion(arg, "")
                        if (!result.fallThrough) {
                            return result.value
                        }
                        value = recursionDetected
                    }
                    if (value === recursionDetected) {
                        val result = storage.onRecursion(arg, "")
                        if (!result.fallThrough) {
                            return result.value
                        }
                    }
                    if (value != null) {
                        CachedValues.throwIfFailure(value)
                        return if (value === nullValue) null else value
                    }
                    try {
                        // COMPUTING is stored before third runs, so a nested lookup of the same
                        // arg sees it. Null results are stored as NULL_MARKER because
                        // ConcurrentHashMap rejects null values.
                        cache[arg] = computing
                        val computed = (third as Function1<Any?, Any?>).invoke(arg)
                        val oldValue = cache.put(arg, computed ?: nullValue)
                        // Any previous entry other than COMPUTING means the entry was overwritten
                        // during the computation, which is reported as a race.
                        if (oldValue !== computing) {
                            raceError = raceConditionError(arg, oldValue)
                            throw raceError
                        }
                        return computed
                    } catch (e: Throwable) {
                        // A cancellation removes the entry, so the next lookup computes again
                        // instead of rethrowing.
                        if (CachedValues.isCancellation(e)) {
                            cache.remove(arg)
                            throw e as RuntimeException
                        }
                        // The race error itself is never cached as a failure.
                        if (e === raceError) {
                            throw e
                        }
                        // Remember the failure so later lookups rethrow it.
                        val oldValue = cache.put(arg, FailureHolder(e))
                        if (oldValue !== computing) {
                            throw raceConditionError(arg, oldValue)
                        }
                        throw e
                    }
                } finally {
                    // Unlocking in finally covers every return and throw above.
                    lock.unlock()
                }
            }
            else -> {
                val event = (arg as KeyEventWrapper).event
                // Each cell is cast to Boolean, so all three must hold non-null Booleans.
                // Navigation keys are consumed only when first and third are true, second is false
                // and typeOf returns 2.
                if (
                    (first as MutableCell<*>).value as Boolean &&
                    !((second as MutableCell<*>).value as Boolean) &&
                    (third as ReadableCell<*>).value as Boolean &&
                    KeyCodes.typeOf(event) == 2
                ) {
                    val key = KeyCodes.keyOf(event.keyCode)
                    return Keys.matches(key, Keys.directionUp) ||
                        Keys.matches(key, Keys.directionDown) ||
                        Keys.matches(key, Keys.directionLeft) ||
                        Keys.matches(key, Keys.directionRight) ||
                        Keys.matches(key, Keys.directionCenter) ||
                        Keys.matches(key, Keys.enter)
                }
                return false
            }
        }
    }
}
