/*
 * Stands in for androidx.compose.ui.unit.IntOffset's boxing under its shortened name: k_2(packed)
 * is the IntOffset whose packed value (x in the high 32 bits, y in the low) is given.
 */
package m3

import androidx.compose.ui.unit.IntOffset

fun k_2(packed: Long): IntOffset = IntOffset((packed shr 32).toInt(), packed.toInt())
