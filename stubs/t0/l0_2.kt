/*
 * Stands in for the suspend lambda of foundation's internal TextFieldSelectionManager that runs
 * one text context menu operation (shortened name): kind 1 cut, 2 copy, 3 paste.
 */
package t0

class l0_2(@JvmField val manager: r0_2, @JvmField val completion: Any?, @JvmField val kind: Int) {
    suspend fun run() {
        when (kind) {
            1 -> manager.cut()
            2 -> manager.copy()
            else -> manager.paste()
        }
    }
}
