/*
 * Stands in for androidx.compose.ui.graphics.Brush under its shortened name: holds the library's
 * brush (the library's Brush is sealed).
 */
package w1

import androidx.compose.ui.graphics.Brush

class r_2(@JvmField val brush: Brush)
