/*
 * Calls markRefreshing on the target for every kind; kind only picks the type info is cast to, and
 * a cast that fails throws before the call.
 */
package app.player2

class ActionCallback(
    val target: StreamViewModel,
    val kind: Int,
) : (Any) -> Unit {
    override fun invoke(info: Any) {
        when (kind) {
            0 -> {
                info as pa.i_2
                target.markRefreshing()
            }
            1 -> {
                info as pa.b_2
                target.markRefreshing()
            }
            else -> {
                info as pa.j
                target.markRefreshing()
            }
        }
    }
}
