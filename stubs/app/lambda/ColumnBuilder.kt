/*
 * Stands in for the foundation-layout calls an inlined Column body makes, under the project name
 * the compiled callers import: padding(all), padding(horizontal, vertical) (paddingSymmetric, padding), Spacer(modifier)
 * (spacer, emit) and columnMeasurePolicy(arrangement, alignment) (columnPolicy); each hands on to
 * the library through the a0 stand-ins.
 */
package app.lambda

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import p1.r_2

object ColumnBuilder {
    @JvmStatic fun padding(m: Modifier?, all: Number): r_2 = a0.c_2.x(m, all)
    @JvmStatic fun paddingSymmetric(m: Modifier?, horizontal: Number, vertical: Number): r_2 = a0.c_2.y(m, horizontal, vertical)
    @JvmStatic fun padding(m: Modifier?, horizontal: Number, vertical: Number): r_2 = a0.c_2.y(m, horizontal, vertical)

    /** Spacer(modifier) */
    @JvmStatic fun spacer(composer: Composer, modifier: Modifier?) = a0.c_2.g(composer, modifier)
    /** Spacer(modifier) */
    @JvmStatic fun emit(composer: Composer, modifier: Modifier?) = a0.c_2.g(composer, modifier)

    /** columnMeasurePolicy(verticalArrangement, horizontalAlignment) */
    @JvmStatic fun columnPolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): a0.b0_2 =
        a0.z_2.a(arrangement, alignment, composer, changed)
}
