/*
 * Stands in for foundation's internal click wrapper of a text context menu item (shortened name):
 * invoking it launches the operation (t0.l0_2) in the scope, undispatched, as the library does.
 */
package t0

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

class u0(@JvmField val scope: hh.z_2, @JvmField val task: l0_2) : () -> Unit {
    override fun invoke() {
        scope.launch(start = CoroutineStart.UNDISPATCHED) { task.run() }
    }
}
