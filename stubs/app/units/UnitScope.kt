/*
 * Stands in for androidx.compose.ui.unit.Density (the stand-in m3.c_2) under the name CodecUtils
 * imports from app.units; roundToPixels(dp) is the library's Dp.roundToPx.
 */
package app.units

typealias UnitScope = m3.c_2

fun m3.c_2.roundToPixels(dp: Float): Int = o0(dp)
