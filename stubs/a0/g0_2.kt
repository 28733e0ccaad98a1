/*
 * Stands in for androidx.compose.foundation.layout.FillElement (what fillMaxSize/Width/Height
 * return) under its shortened name: holds the library's fill modifier.
 */
package a0

import androidx.compose.ui.Modifier

class g0_2(m: Modifier) : p1.ModifierRef(m)
