/*
 * Stands in for androidx.compose.foundation's clickable node (AbstractClickableNode, an internal
 * library class) under its shortened name, with the two press fields the code writes: G the press
 * in progress, K the press of the primary pointer. The library's node is internal, so this is a
 * plain holder.
 */
package u

class f_2 {
    @JvmField
    var G: Any? = null

    @JvmField
    var K: Any? = null
}
