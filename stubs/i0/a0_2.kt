/*
 * Stands in for a tap handler foundation's text field selection builds over its
 * TextFieldSelectionManager (t0.r0_2, internal to the library; shortened name). Plain: which of
 * the manager's internal steps a tap runs is not handed out by the library, so a tap does nothing.
 */
package i0

import androidx.compose.ui.geometry.Offset

class a0_2(
    @JvmField val state: t0.r0_2,
    @JvmField val kind: Int,
) : (Offset) -> Unit {
    override fun invoke(position: Offset) = Unit
}
