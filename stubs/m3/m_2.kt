/*
 * Stands in for androidx.compose.ui.unit.IntSize's boxing under its shortened name: m_2(packed)
 * is the IntSize whose packed value (width in the high 32 bits, height in the low) is given; the
 * type m_2 is a holder of a packed IntSize (a).
 */
package m3

import androidx.compose.ui.unit.IntSize

fun m_2(packed: Long): IntSize = IntSize((packed shr 32).toInt(), packed.toInt())

/**
 * The boxed IntSize as the merged converters cast it (MetaPreviewDispatcher kind 28, which nothing
 * constructs): its packed value as a. The library's IntSize, a value class, can't be named here
 * under this name next to m_2(packed), so this is the type an IntSize holder implements.
 */
interface m_2 {
    val a: Long
}
