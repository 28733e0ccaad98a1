/*
 * Stands in for foundation's internal scrollable node (ScrollableNode, under its shortened name)
 * as the bring-into-view scroll reads it: v is its direction flag (false reverses the delta), u its
 * ScrollingLogic. Plain: the library's node is internal and never handed to outside code.
 */
package w

interface g_2 {
    val v: Boolean
    val u: ScrollingLogicRef
}
