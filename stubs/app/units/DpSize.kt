/*
 * Stands in for androidx.compose.ui.unit.Dp's text form under the name CodecUtils imports from
 * app.units: asText(value) is the library's Dp.toString.
 */
package app.units

object DpSize {
    fun asText(value: Float): String = androidx.compose.ui.unit.Dp(value).toString()
}
