// Stands in for the mangled JVM name androidx.compose.ui.unit.Dp."constructor-impl" (a Dp is a raw
// float once compiled), for compiled-form Java callers that import this class instead.
package composebridge

object Dp {
    @JvmStatic
    fun constructor_impl(value: Float): Float = androidx.compose.ui.unit.Dp(value).value
}
