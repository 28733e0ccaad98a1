/*
 * Stands in for the measure policies an inlined Box or Row sets on its node, under the project name
 * some compiled callers import from app.lambda: BoxKt.maybeCachedBoxMeasurePolicy(alignment,
 * propagateMinConstraints) and RowKt.rowMeasurePolicy(arrangement, alignment) (measurePolicy,
 * rowMeasurePolicy); each hands on to the library through a0.q_2 and a0.v1_2.
 */
package app.lambda

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment

object BoxLayout {
    @JvmStatic fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): a0.PolicyRef =
        a0.q_2.d(alignment, propagateMinConstraints)

    @JvmStatic fun measurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): a0.x1_2 =
        a0.v1_2.a(arrangement, alignment, composer, changed)

    /** rowMeasurePolicy(arrangement, alignment), as the BoxLayout2 type some callers declare. */
    @JvmStatic fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): BoxLayout2 =
        a0.v1_2.a(arrangement, alignment, composer, changed) as BoxLayout2
}
