/*
 * Stands in for the Compose runtime's SnapshotKt (shortened name) as the global snapshot's apply
 * loop reads it: c its lock, j_2 the global snapshot (h its modified set, h() whether it holds
 * changes), a() sendApplyNotifications. The runtime keeps the global snapshot private, so its
 * modified set answers yes and the library's Snapshot.sendApplyNotifications() decides whether
 * there is anything to apply. As the recomposer's run loop reads it: h the apply observers, e(a)
 * advances the global snapshot (handed on to sendApplyNotifications), a its empty callback.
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

    @JvmField var h: Any? = emptyList<Any?>()
    @JvmField val a: (Any?) -> Unit = {}

    @JvmStatic fun e(block: Any?) {
        Snapshot.sendApplyNotifications()
    }
}
