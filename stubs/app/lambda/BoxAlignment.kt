/*
 * Stands in for androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(alignment,
 * propagateMinConstraints) under the name some compiled callers use (app.lambda:
 * boxMeasurePolicy); hands on to the library through a0.q_2.
 */
package app.lambda

import androidx.compose.ui.Alignment

object BoxAlignment {
    @JvmStatic fun boxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): measure.BoxMeasurePolicy =
        a0.q_2.d(alignment, propagateMinConstraints)
}
