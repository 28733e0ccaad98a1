/*
 * Stands in for androidx.compose.material.icons (Icons.Filled getters) under one shortened class:
 * Add (p), KeyboardArrowUp (w), Replay (y), Schedule (B), Close (r). Each returns the library's
 * ImageVector.
 */
package se

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.Replay
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.ui.graphics.vector.ImageVector

object c_2 {
    @JvmStatic fun p(): ImageVector = Icons.Filled.Add
    @JvmStatic fun w(): ImageVector = Icons.Filled.KeyboardArrowUp
    @JvmStatic fun y(): ImageVector = Icons.Filled.Replay
    @JvmStatic fun B(): ImageVector = Icons.Filled.Schedule
    @JvmStatic fun r(): ImageVector = Icons.Filled.Close
}
