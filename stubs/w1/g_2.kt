/*
 * Stands in for androidx.compose.ui.graphics' Android ImageBitmap (AndroidImageBitmap, internal to
 * the library) under its shortened name: the library's ImageBitmap type, and g_2(bitmap) wraps an
 * Android bitmap as the library does (asImageBitmap).
 */
package w1

import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap

typealias g_2 = ImageBitmap

fun g_2(bitmap: Bitmap): ImageBitmap = bitmap.asImageBitmap()
