/*
 * Stands in for androidx.compose.ui.graphics.colorspace.ColorSpaces under its shortened name:
 * e is sRGB.
 */
package x1

import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.colorspace.ColorSpaces

object e_2 {
    @JvmField val e: ColorSpace = ColorSpaces.Srgb
}
