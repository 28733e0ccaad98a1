/*
 * Stands in for androidx.compose.ui.layout.LayoutCoordinates under its shortened name: holds the
 * library's coordinates (the stand-in is made where the library hands them over).
 */
package n2

class w_2(@JvmField val coordinates: androidx.compose.ui.layout.LayoutCoordinates)
