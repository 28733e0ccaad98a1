/*
 * Stands in for androidx.compose.foundation.layout.PaddingValues (PaddingValuesImpl) under its
 * shortened name: a delegating PaddingValues holding the library's own.
 */
package a0

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

class q1_2(@JvmField val values: PaddingValues) : PaddingValues by values {
    /** PaddingValues(start, top, end, bottom) */
    constructor(start: Number, top: Number, end: Number, bottom: Number) : this(
        PaddingValues(start.toFloat().dp, top.toFloat().dp, end.toFloat().dp, bottom.toFloat().dp))

    override fun equals(other: Any?): Boolean = other is q1_2 && other.values == values
    override fun hashCode(): Int = values.hashCode()
}
