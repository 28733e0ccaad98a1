/*
 * Stands in for androidx.compose.ui.layout.MeasureScope under its shortened name (made where the
 * layout modifier hands the scope over): r0(width, height, alignment lines, placement) is
 * layout(width, height, alignmentLines) running the placement block on its placement scope.
 */
package n2

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope

class t0_2(@JvmField val scope: MeasureScope) : MeasureScope by scope {
    @Suppress("UNCHECKED_CAST")
    fun r0(width: Int, height: Int, alignmentLines: Map<*, *>, placement: Function1<*, *>): MeasureResult =
        scope.layout(width, height, alignmentLines as Map<AlignmentLine, Int>) {
            (placement as Function1<Any?, Any?>).invoke(this)
        }
}
