/*
 * Stands in for androidx.compose.ui.layout.IntrinsicMeasurable under its shortened name, with the
 * four intrinsic queries under the names the compiled lambdas call (UiLambda kinds 17 to 20, in
 * that order): Y maxIntrinsicHeight(width), z minIntrinsicHeight(width), e maxIntrinsicWidth(height),
 * x minIntrinsicWidth(height); F(constraints) is Measurable.measure, I() its parentData. No caller
 * tells which name is which query; the order is assumed.
 */
package n2

import androidx.compose.ui.layout.IntrinsicMeasurable

interface q0_2 : IntrinsicMeasurable {
    fun Y(width: Int): Int = maxIntrinsicHeight(width)
    fun z(width: Int): Int = minIntrinsicHeight(width)
    fun e(height: Int): Int = maxIntrinsicWidth(height)
    fun x(height: Int): Int = minIntrinsicWidth(height)
    /** parentData */
    fun I(): Any? = parentData
    /** measure(constraints), for a measurable the library handed over (MeasurableRef). */
    fun F(constraints: m3.a_2): PlaceableRef =
        PlaceableRef((this as androidx.compose.ui.layout.Measurable).measure(constraints.constraints))
}
