// Stands in for androidx.media3.common.Player.PositionInfo (a final class) under its shortened name
// p0.I_2: a thin wrapper made where Media3 hands the position over; f is positionMs.
package p0

import androidx.media3.common.Player

class I_2(@JvmField val info: Player.PositionInfo) {
    @JvmField val f: Long = info.positionMs
}
