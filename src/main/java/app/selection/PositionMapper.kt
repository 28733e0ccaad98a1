/*
 * Maps a position from one layout's coordinates into another's (CallbackAction kind 6 maps the
 * provider's position before packing it).
 */
package app.selection

import app.nodes.LayoutPosition

fun interface PositionMapper {
    fun map(position: LayoutPosition): LayoutPosition
}
