/*
 * Process-wide record of which profile indexes the server has locked (HTTP 403 with a profile
 * lock). The network interceptor marks a profile locked through notifier; the activity collects
 * events (the locked profile index) to react, and downloads skip locked profiles.
 */
package app.profile

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import java.util.concurrent.ConcurrentHashMap

class ProfileLockSignal {
    val locked: MutableSet<Int> = ConcurrentHashMap.newKeySet()

    val lockedProfileIds: Set<Int> get() = locked

    private val _events = MutableSharedFlow<Int>(extraBufferCapacity = 16)
    val events: SharedFlow<Int> = _events

    val notifier = Notifier()

    inner class Notifier {
        /** Records [profileIndex] as locked and tells collectors about it. */
        fun markLocked(profileIndex: Int) {
            locked.add(profileIndex)
            _events.tryEmit(profileIndex)
        }
    }
}
