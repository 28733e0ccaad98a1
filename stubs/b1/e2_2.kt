/*
 * Stands in for androidx.compose.runtime.Recomposer's internals (the library keeps them private)
 * under its shortened name, as the merged run-loop task reads them: c the state lock, e the close
 * cause, u the state flow (a Recomposer.State), d the running job, y its info and y() the
 * derived-state update, D() the known compositions; z the shared set of running recomposers.
 * Plain.
 */
package b1

import androidx.compose.runtime.Recomposer
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

class e2_2 {
    @JvmField val c = Any()
    @JvmField var e: Throwable? = null
    @JvmField val u = MutableStateFlow<Any?>(Recomposer.State.Inactive)
    @JvmField var d: Job? = null
    @JvmField val y: Any? = Any()
    @JvmField val compositions: MutableList<Any?> = ArrayList()

    fun y() {
        u.value = if (d != null) Recomposer.State.Idle else Recomposer.State.Inactive
    }

    fun D(): List<Any?> = ArrayList(compositions)

    companion object {
        @JvmField val z = MutableStateFlow<Any?>(h1.b_2<Any?>(i1.b_2.a, i1.b_2.a, h1.c_2()))
    }
}
