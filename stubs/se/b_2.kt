/*
 * Stands in for androidx.compose.material.icons (Icons.Filled getters) under one shortened class:
 * Remove (w), KeyboardArrowDown (t), Star (y), Download (o). Each returns the library's
 * ImageVector.
 */
package se

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material.icons.filled.Star
import androidx.compose.ui.graphics.vector.ImageVector

object b_2 {
    @JvmStatic fun w(): ImageVector = Icons.Filled.Remove
    @JvmStatic fun t(): ImageVector = Icons.Filled.KeyboardArrowDown
    @JvmStatic fun y(): ImageVector = Icons.Filled.Star
    @JvmStatic fun o(): ImageVector = Icons.Filled.Download

    /** RoundRect.isSimple: all four corners share one radius with equal x and y. */
    @JvmStatic fun D(rect: v1.c_2): Boolean =
        Float.fromBits((rect.e ushr 32).toInt()) == Float.fromBits(rect.e.toInt()) &&
            rect.e == rect.f && rect.f == rect.g && rect.g == rect.h
}
