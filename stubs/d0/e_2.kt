/*
 * Stands in for the boxing of androidx.compose.foundation.lazy.grid.GridItemSpan (a value class)
 * under its shortened name: e_2(packed) is the library's GridItemSpan whose packed value (the
 * current line span) is given, as a grid's span lambda hands it back.
 */
package d0

import androidx.compose.foundation.lazy.grid.GridItemSpan

fun e_2(packed: Long): GridItemSpan = GridItemSpan(packed.toInt())
