/*
 * Stands in for the Compose runtime's SnapshotKt (shortened name) as the global snapshot's apply
 * loop reads it: c its lock, j_2 the global snapshot (h its modified set, h() whether it holds
 * changes), a() sendApplyNotifications. The runtime keeps the global snapshot private, so its
 * modified set answers yes and the library's Snapshot.sendApplyNotifications() decides whether
 * there is anything to apply.
 */
package n1

import androidx.compose.runtime.snapshots.Snapshot

object l_2 {
    @JvmField val c = Any()
    @JvmField val j_2 = GlobalSnapshotRef()

    @JvmStatic fun a() = Snapshot.sendApplyNotifications()

    class GlobalSnapshotRef {
        @JvmField var h: ModifiedSet? = ModifiedSet()
    }

    class ModifiedSet {
        fun h(): Boolean = true
    }
}
