/*
 * Stands in for androidx.compose.foundation.layout's measure policies and the modifiers an inlined
 * Box, Column or Row body uses, under the project names some compiled callers import from
 * app.ui.layout: BoxKt.maybeCachedBoxMeasurePolicy (BoxLayouts), ColumnKt.columnMeasurePolicy
 * (ColumnPolicies), RowKt.rowMeasurePolicy (RowPolicies), Arrangement.Top and spacedBy
 * (Arrangements), padding(all) and Spacer(modifier) (LayoutKit); each hands on to the library
 * through the a0 stand-ins.
 */
package app.ui.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import p1.r_2

object BoxLayouts {
    @JvmStatic fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): a0.PolicyRef =
        a0.q_2.d(alignment, propagateMinConstraints)
}

object ColumnPolicies {
    @JvmStatic fun columnPolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): a0.b0_2 =
        a0.z_2.a(arrangement, alignment, composer, changed)
}

object RowPolicies {
    @JvmStatic fun rowPolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): a0.x1_2 =
        a0.v1_2.a(arrangement, alignment, composer, changed)
}

object Arrangements {
    @JvmField val top: Arrangement.Vertical = a0.i_2.c
    @JvmStatic fun spacedBy(space: Number): a0.g_2 = a0.i_2.g(space)
}

object LayoutKit {
    @JvmStatic fun padding(m: Modifier?, all: Number): r_2 = a0.c_2.x(m, all)
    /** Spacer(modifier) */
    @JvmStatic fun spacer(composer: Composer, modifier: Modifier?) = a0.c_2.g(composer, modifier)
}
