/*
 * Stands in for foundation's internal legacy text field selection state under its shortened name,
 * as the compiled selection callback reads it: A the offset mapping (i original to transformed),
 * y whether the field is editable, w_3 the current value, B the selection manager (h show the
 * selection handles, t show the floating toolbar, q the handle state), x the field's callbacks (v
 * onValueChange). Plain: internal to the library.
 */
package r0

interface g_2 {
    val A: OffsetMapping
    val y: Boolean
    val w_3: t0.TextFieldValueRef
    val B: Manager
    val x: Callbacks

    interface OffsetMapping {
        fun i(offset: Int): Int
    }

    interface Manager {
        fun h(show: Boolean)
        fun t(show: Boolean)
        fun q(state: i0.k0_2)
    }

    interface Callbacks {
        val v: (f3.y_2) -> Unit
    }
}
