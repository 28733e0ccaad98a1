/*
 * Stands in for compose ui's internal GlobalSnapshotManager (shortened name): b is its
 * "notification sent" flag. Plain: internal to the library.
 */
package q2

import java.util.concurrent.atomic.AtomicBoolean

object o1_2 {
    @JvmField val b = AtomicBoolean(false)
}
