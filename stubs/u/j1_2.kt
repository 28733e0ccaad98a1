/*
 * Stands in for androidx.compose.foundation.OverscrollConfiguration under its shortened name:
 * holds the library's configuration; a is its glow colour (packed), b its draw padding.
 */
package u

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.OverscrollConfiguration
import androidx.compose.foundation.layout.PaddingValues

@OptIn(ExperimentalFoundationApi::class)
class j1_2(@JvmField val config: OverscrollConfiguration) {
    @JvmField val a: Long = config.glowColor.value.toLong()
    @JvmField val b: PaddingValues = config.drawPadding
}
