/*
 * Stands in for kotlin-reflect's LockBasedStorageManager (shortened name; the library's
 * kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager): e is the library's own
 * manager without locks, LockBasedStorageManager.NO_LOCKS.
 */
package pg

import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager

object k_2 {
    @JvmField
    val e: Any = LockBasedStorageManager.NO_LOCKS
}
