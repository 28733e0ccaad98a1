/*
 * Stands in for androidx.compose.ui.graphics.Path under its shortened name: holds the library's
 * path.
 */
package w1

import androidx.compose.ui.graphics.Path

class j(@JvmField val path: Path = Path())
