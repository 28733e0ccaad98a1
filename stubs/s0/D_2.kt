// Stands in for androidx.media3.common.util.Util under its shortened name: S is msToUs.
package s0

import androidx.media3.common.util.Util

object D_2 {
    @JvmStatic fun S(timeMs: Long): Long = Util.msToUs(timeMs)
}
