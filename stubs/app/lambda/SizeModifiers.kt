/*
 * Stands in for androidx.compose.foundation.layout.SizeKt under the project name the compiled
 * callers import (app.lambda, app.layout and app.ui.layout): width, height, fillMaxWidth(fraction)
 * and the library's shared fillMaxSize() element; each hands on to the library through a0.b2_2.
 */
package app.lambda

import androidx.compose.ui.Modifier
import p1.r_2

object SizeModifiers {
    @JvmStatic fun width(m: Modifier?, width: Number): r_2 = a0.b2_2.q(m, width)
    @JvmStatic fun height(m: Modifier?, height: Number): r_2 = a0.b2_2.g(m, height)
    @JvmStatic fun fillMaxWidth(m: Modifier?, fraction: Number): r_2 = a0.b2_2.e(m, fraction)
    @JvmStatic fun fillWidth(m: Modifier?, fraction: Number): r_2 = a0.b2_2.e(m, fraction)

    /** The library's shared fillMaxSize() element. */
    @JvmField val fillMaxSizeElement: r_2 = a0.b2_2.c
    @JvmField val fillMax: r_2 = a0.b2_2.c
}
