/*
 * Stands in for androidx.compose.foundation.lazy.grid.LazyGridState under its shortened name:
 * holds the library's state.
 */
package d0

import androidx.compose.foundation.lazy.grid.LazyGridState

class x(@JvmField val state: LazyGridState)
