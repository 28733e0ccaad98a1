/*
 * Stands in for foundation's internal scrollable node (ScrollableNode, under its shortened name)
 * as the bring-into-view scroll reads it: v is its direction flag (false reverses the delta), u its
 * ScrollingLogic. Plain: the library's node is internal and never handed to outside code.
 * Its bring-into-view part (ContentInViewNode): x the request queue (x.a a MutableVector of
 * w.f_2 requests: h its size, f its content, l(index) removeAt), y whether the focused child is
 * being tracked, w_3 the focused child's bounds provider; P0(node, bounds, offset, size, mask) is
 * isMaxVisible$default and O0(node, spec, offset) calculateScrollDelta, which hand on to the node.
 */
package w

interface g_2 {
    val v: Boolean
    val u: ScrollingLogicRef
    val x: Requests
    var y: Boolean
    val w_3: () -> Any?

    /** isMaxVisible(bounds, containerSize): whether bounds fit in the viewport. */
    fun isMaxVisible(bounds: v1.b_2, containerSize: Long): Boolean

    /** calculateScrollDelta(spec): the scroll still needed to bring the requests into view. */
    fun calculateScrollDelta(spec: c_2): Float

    /** The BringIntoViewRequestPriorityQueue: a holds its requests. */
    class Requests {
        @JvmField val a = Vector()
    }

    /** MutableVector as the compiled code reads it: h the size, f the content, l(index) removeAt. */
    class Vector {
        @JvmField var f: Array<Any?> = arrayOfNulls(16)
        @JvmField var h: Int = 0

        fun l(index: Int): Any? {
            val removed = f[index]
            System.arraycopy(f, index + 1, f, index, h - index - 1)
            h--
            f[h] = null
            return removed
        }
    }

    companion object {
        /** isMaxVisible$default: a set mask bit 2 takes the viewport size (0L here) as the node's own. */
        @JvmStatic
        fun P0(node: g_2, bounds: v1.b_2, offset: Long, size: Long, mask: Int): Boolean = node.isMaxVisible(bounds, size)

        @JvmStatic
        fun O0(node: g_2, spec: c_2, offset: Long): Float = node.calculateScrollDelta(spec)
    }
}
