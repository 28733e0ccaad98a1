/*
 * Stands in for androidx.compose.ui.unit.IntSize's boxing under its shortened name: m_2(packed)
 * is the IntSize whose packed value (width in the high 32 bits, height in the low) is given.
 */
package m3

import androidx.compose.ui.unit.IntSize

fun m_2(packed: Long): IntSize = IntSize((packed shr 32).toInt(), packed.toInt())
