/*
 * The library's Measurable behind the IntrinsicMeasurable stand-in n2.q0_2 (made where the layout
 * modifier hands it to a compiled measure lambda).
 */
package n2

import androidx.compose.ui.layout.Measurable

class MeasurableRef(@JvmField val measurable: Measurable) : q0_2, Measurable by measurable
