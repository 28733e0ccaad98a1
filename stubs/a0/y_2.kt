/*
 * Stands in for androidx.compose.foundation.layout.BoxWithConstraintsScope (shortened name used
 * by the code): a wrapper handing on to the library's scope. c is the available width (maxWidth)
 * as a dp number.
 */
package a0

import androidx.compose.foundation.layout.BoxWithConstraintsScope

class y_2(val scope: BoxWithConstraintsScope) : BoxWithConstraintsScope by scope {
    fun c(): Float = scope.maxWidth.value
}
