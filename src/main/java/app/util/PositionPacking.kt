/*
 * Packs a layout position into one Long: x's raw float bits in the high 32 bits, y's in the low 32
 * bits (the form PackedPosition reads back).
 */
@file:JvmName("PositionPacking")

package app.util

import app.nodes.LayoutPosition

fun packPosition(position: LayoutPosition): Long =
    (position.x.toRawBits().toLong() shl 32) or (position.y.toRawBits().toLong() and 0xFFFFFFFFL)
