/*
 * Stands in for androidx.compose.runtime.snapshots.SnapshotStateObserver under its shortened
 * name: holds the library's observer; d(scope, onChanged, block) is observeReads. Its private
 * state, which a merged read-recording lambda reaches, is held here: g the lock, i the current
 * scope map (b its current scope, d its current token, c the recorded values of the current
 * scope, f the values by scope; b(value, token, scope, recorded) records one read).
 */
package n1

import androidx.compose.runtime.snapshots.SnapshotStateObserver

class u_2(onChangedExecutor: (() -> Unit) -> Unit) {
    @JvmField val observer = SnapshotStateObserver(onChangedExecutor)
    @JvmField val g = Any()
    @JvmField var i: ObservedScopeMap? = null

    /** observeReads(scope, onValueChangedForScope, block) */
    @Suppress("UNCHECKED_CAST")
    fun d(scope: Any, onChanged: Any, block: Any) {
        observer.observeReads(scope, onChanged as (Any) -> Unit, block as () -> Unit)
    }

    /** The observer's per-callback scope map. */
    class ObservedScopeMap {
        @JvmField var b: Any? = null
        @JvmField var d: Int = -1
        @JvmField var c: p.b0_2? = null
        @JvmField val f = ScopeValues()

        /** recordRead(value, token, scope, recorded): keeps the value with the token it was read at. */
        fun b(value: Any?, token: Int, scope: Any, recorded: p.b0_2) {
            if (value != null) recorded.map.set(value, token)
        }
    }

    /** The recorded values by scope (a MutableScatterMap): m(scope, values) is set. */
    class ScopeValues {
        @JvmField val map = androidx.collection.MutableScatterMap<Any, p.b0_2>()
        fun m(scope: Any, values: p.b0_2) {
            map[scope] = values
        }
    }
}
