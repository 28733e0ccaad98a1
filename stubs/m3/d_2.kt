/*
 * Stands in for androidx.compose.ui.unit.DensityImpl (the class the library's Density(density,
 * fontScale) builds) under its shortened name: a Density of the library.
 */
package m3

import androidx.compose.ui.unit.Density

class d_2(override val density: Float, override val fontScale: Float) : Density
