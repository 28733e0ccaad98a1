/*
 * Stands in for androidx.compose.foundation.layout's padding and size modifiers and Spacer
 * (PaddingKt, SizeKt, SpacerKt) under the project name the compiled callers import: padding(all),
 * padding(horizontal, vertical) with and without the default mask, padding(start, top, end,
 * bottom) with the default mask (bit 1 start, 2 top, 4 end, 8 bottom), padding(PaddingValues),
 * size, width, requiredSize, fillMaxWidth, the shared fillMaxSize element and Spacer(modifier).
 * Each hands on to the library through the a0 stand-ins.
 */
package app.lambda

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import p1.r_2
import p1.real
import p1.ref

object PaddingModifiers {
    /** padding(all) */
    @JvmStatic fun padding(m: Modifier?, all: Number): r_2 = a0.c_2.x(m, all)
    /** padding(PaddingValues) */
    @JvmStatic fun padding(m: Modifier?, padding: PaddingValues): r_2 = a0.c_2.w(m, padding)
    /** padding(start, top, end, bottom) with the library's default mask */
    @JvmStatic fun padding(m: Modifier?, start: Number, top: Number, end: Number, bottom: Number, mask: Int): r_2 =
        a0.c_2.B(m, start, top, end, bottom, mask)
    @JvmStatic fun paddingSides(m: Modifier?, start: Number, top: Number, end: Number, bottom: Number, mask: Int): r_2 =
        a0.c_2.B(m, start, top, end, bottom, mask)
    /** padding(horizontal, vertical) */
    @JvmStatic fun paddingSymmetric(m: Modifier?, horizontal: Number, vertical: Number): r_2 = a0.c_2.y(m, horizontal, vertical)
    /** padding(horizontal, vertical) with the library's default mask */
    @JvmStatic fun paddingSymmetricDefaults(m: Modifier?, horizontal: Number, vertical: Number, mask: Int): r_2 =
        a0.c_2.z(m, horizontal, vertical, mask)
    @JvmStatic fun withPadding(m: Modifier?, all: Number): r_2 = a0.c_2.x(m, all)

    @JvmStatic fun size(m: Modifier?, size: Number): r_2 = a0.b2_2.n(m, size)
    @JvmStatic fun width(m: Modifier?, width: Number): r_2 = a0.b2_2.q(m, width)
    @JvmStatic fun requiredSize(m: Modifier?, size: Number): r_2 = m.real().requiredSize(size.toFloat().dp).ref()
    @JvmStatic fun fillMaxWidth(m: Modifier?, fraction: Number): r_2 = a0.b2_2.e(m, fraction)
    @JvmStatic fun fillWidth(m: Modifier?, fraction: Number): r_2 = a0.b2_2.e(m, fraction)

    /** The library's shared fillMaxSize() element. */
    @JvmField val fillSize: r_2 = a0.b2_2.c

    /** Spacer(modifier) */
    @JvmStatic fun spacer(composer: Composer, modifier: Modifier?) = a0.c_2.g(composer, modifier)
}
