/*
 * Stands in for androidx.compose.foundation.layout.PaddingValues (the interface) under its
 * shortened name: holds the library's PaddingValues; a(layoutDirection) is
 * calculateStartPadding, c(layoutDirection) calculateEndPadding, both as the Dp's float value.
 */
package a0

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.ui.unit.LayoutDirection

class o1_2(@JvmField val values: PaddingValues) : PaddingValues by values {
    fun a(layoutDirection: LayoutDirection): Float = values.calculateStartPadding(layoutDirection).value
    fun c(layoutDirection: LayoutDirection): Float = values.calculateEndPadding(layoutDirection).value
    override fun equals(other: Any?): Boolean = other is o1_2 && other.values == values
    override fun hashCode(): Int = values.hashCode()
}
