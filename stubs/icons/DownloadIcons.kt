/*
 * Stands in for androidx.compose.material.icons getters under the name the compiled callers use
 * (package icons): getInfo is Icons.Filled.Info, getError Icons.Filled.Error, each the library's
 * ImageVector in the vector.ImageVector stand-in.
 */
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.Info
import vector.ImageVector

object DownloadIcons {
    @JvmStatic fun getInfo(): ImageVector = ImageVector(Icons.Filled.Info)
    @JvmStatic fun getError(): ImageVector = ImageVector(Icons.Filled.Error)
}
