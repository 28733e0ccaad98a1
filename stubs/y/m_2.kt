/*
 * Stands in for androidx.compose.foundation.interaction.PressInteraction.Press under its shortened name: the
 * library's own type, so its indication code recognises it. m_2(position) makes one from a packed
 * Offset (x in the high 32 bits, y in the low), as the compiled code passes it.
 */
package y

import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset

typealias m_2 = PressInteraction.Press

fun m_2(position: Long): PressInteraction.Press =
    PressInteraction.Press(Offset(Float.fromBits((position shr 32).toInt()), Float.fromBits(position.toInt())))
