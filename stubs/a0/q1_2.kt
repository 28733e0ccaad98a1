/*
 * Stands in for androidx.compose.foundation.layout.PaddingValues (PaddingValuesImpl) under its
 * shortened name: a delegating PaddingValues holding the library's own.
 */
package a0

import androidx.compose.foundation.layout.PaddingValues

class q1_2(@JvmField val values: PaddingValues) : PaddingValues by values {
    override fun equals(other: Any?): Boolean = other is q1_2 && other.values == values
    override fun hashCode(): Int = values.hashCode()
}
