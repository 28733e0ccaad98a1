/*
 * Stands in for androidx.compose.foundation.lazy.grid.LazyGridItemScope under its shortened name
 * (the scope a grid cell's content receives).
 */
package d0

typealias l_2 = androidx.compose.foundation.lazy.grid.LazyGridItemScope
