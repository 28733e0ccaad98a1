/*
 * ImageBitmap's Android bitmap as the compiled code reads it (AndroidImageBitmap's field a):
 * asAndroidBitmap().
 */
package w1

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap

val ImageBitmap.a: android.graphics.Bitmap get() = asAndroidBitmap()
