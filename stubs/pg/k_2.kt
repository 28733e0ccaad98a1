/*
 * Stands in for kotlin-reflect's LockBasedStorageManager (shortened name): e the manager without
 * locks.
 * Plain: kotlin-reflect is no dependency of this project, and only ActionCallback kinds 3 and 4 (kotlin-reflect's own lambdas merged into that class, which nothing constructs) name it.
 */
package pg

object k_2 {
    @JvmField
    val e: Any = k_2
}
