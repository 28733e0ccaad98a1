/*
 * The icons the downloads screen names: the material icons for an empty download list, play and
 * remove.
 */
package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.outlined.FileDownload
import androidx.compose.ui.graphics.vector.ImageVector

val DownloadsEmptyIcon: ImageVector get() = Icons.Outlined.FileDownload
val PlayIcon: ImageVector get() = Icons.Filled.PlayArrow
val RemoveIcon: ImageVector get() = Icons.Filled.Delete
