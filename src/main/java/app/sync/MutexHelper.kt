@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sync

import kotlinx.coroutines.sync.MutexImpl

/**
 * Helper object for kotlinx-coroutines Mutex operations
 * Encapsulates mutex creation and management for coroutine-safe synchronization
 */
object MutexHelper {

    /**
     * NO_OWNER marker
     */
    @JvmField
    val noOwner: K1.Marker = K1.Marker("NO_OWNER", 1, false)

    /**
     * Create a new coroutine-safe Mutex instance
     * @return Mutex instance for coroutine synchronization
     */
    @JvmStatic
    fun newMutex(): MutexImpl = MutexImpl(false)

    /**
     * Acquire the lock on a Mutex
     * @param mutex The Mutex to lock
     */
    @JvmStatic
    suspend fun lock(mutex: MutexHandle) {
        // The handle must be a MutexImpl, such as one from newMutex(); any other type throws
        // ClassCastException here.
        val mutexImpl = mutex as MutexImpl
        // Locks with a null owner, matching the null owner passed to unlock below.
        mutexImpl.lock(null)
    }

    /**
     * Try to acquire the lock on a Mutex (non-blocking)
     * @param mutex The Mutex to try locking
     * @return true if lock acquired, false otherwise
     */
    @JvmStatic
    fun tryLock(mutex: MutexHandle): Boolean {
        val mutexImpl = mutex as MutexImpl
        // Returns false at once, without suspending, when the mutex is held.
        return mutexImpl.tryLock(null)
    }

    /**
     * Release the lock on a Mutex
     * @param mutex The Mutex to unlock
     */
    @JvmStatic
    fun unlock(mutex: MutexHandle) {
        val mutexImpl = mutex as MutexImpl
        // Unlocking a mutex that is not locked throws IllegalStateException.
        mutexImpl.unlock(null)
    }

}
