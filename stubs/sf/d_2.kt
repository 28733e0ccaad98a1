/*
 * Stands in for a shortened facade class of Compose UI and material-icons functions:
 * painterResource(id) (O) and the icons the screens draw, each the library's own ImageVector:
 * Icons.Filled.PlayArrow (F, the play buttons), Icons.Filled.Edit (A, the edit buttons with
 * cd_edit), Icons.Filled.CheckCircle (y, the watched mark with episodes_cd_watched) and
 * Icons.Filled.Timer (K, the autoplay-threshold rows) and Icons.Filled.Flag (B, the detail
 * hero's report button). The icon for each name is read from the
 * caller's use, not from a mapping file. Its other members (reflection helpers c, d, v) are not
 * written yet.
 */
package sf

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Flag
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Timer
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource

object d_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun O(id: Int, composer: Composer): Painter {
        val f = (@androidx.compose.runtime.Composable { painterResource(id) }) as (Composer, Int) -> Painter
        return f(composer, 0)
    }

    @JvmStatic fun F(): ImageVector = Icons.Filled.PlayArrow
    @JvmStatic fun A(): ImageVector = Icons.Filled.Edit
    @JvmStatic fun y(): ImageVector = Icons.Filled.CheckCircle
    @JvmStatic fun K(): ImageVector = Icons.Filled.Timer
    @JvmStatic fun B(): ImageVector = Icons.Filled.Flag
}
