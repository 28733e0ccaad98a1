/*
 * Stands in for foundation's internal text drag observer holder (a text field's selection handle
 * gesture state) under its shortened name: g the observer whose d(position, adjustment) starts a
 * selection at the pointer position (packed Offset) with that adjustment. Plain: internal to the
 * library.
 */
package i0

interface y0_2 {
    val g: Observer

    interface Observer {
        fun d(position: Long, adjustment: r8.h_2)
    }
}
