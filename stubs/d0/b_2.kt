/*
 * Stands in for androidx.compose.foundation.lazy.grid.GridCells.Adaptive (shortened name used by
 * the code): as many columns as fit, each at least minSize dp wide; hands on to the library's own.
 */
package d0

import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.ui.unit.dp

class b_2(minSize: Float) : GridCells by GridCells.Adaptive(minSize.dp)
