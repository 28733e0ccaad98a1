/*
 * Compose for TV controls for a collection's folder list; each button only calls a
 * CollectionViewModel action, so every list change goes through that view model's state. FolderRow
 * shows a one-based position, the title, reorder arrows and edit and delete buttons. MiniButton
 * wraps an icon in a Button that can be disabled.
 */
package app.catalog6

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Button
import androidx.tv.material3.Icon
import androidx.tv.material3.Text
import app.theme.AppColors
import com.selvemex.tv.R
import com.alsario.tvv3.domain.model.CollectionFolder

@Composable
private fun AddFolderButton(editor: CollectionViewModel) {
    Button(onClick = { editor.startAddFolder() }) {
        Icon(se.c_2.p(), contentDescription = stringResource(R.string.cd_add))
        Spacer(Modifier.width(8.dp))
        Text(stringResource(R.string.collections_editor_add_folder))
    }
}

@Composable
private fun FolderRow(folder: CollectionFolder, editor: CollectionViewModel, index: Int, total: Int) {
    Row(
        Modifier.fillMaxWidth().padding(8.dp, 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Index 0 is shown as "1.".
        Text("${index + 1}.", modifier = Modifier.width(30.dp))
        Text(folder.title, modifier = Modifier.weight(1f))
        // Arrows are hidden for a single folder; at the ends one is disabled, e.g. with total 3,
        // index 0 disables Up and index 2 disables Down.
        if (total > 1) {
            MiniButton({ editor.moveFolderUp(index) }, Icons.Default.KeyboardArrowUp, "Move up", index > 0)
            MiniButton({ editor.moveFolderDown(index) }, Icons.Default.KeyboardArrowDown, "Move down", index < total - 1)
        }
        // Edit and delete pass the folder id, not the index, so they stay tied to the folder
        // whatever its position.
        Button(onClick = { editor.startEditFolder(folder.id) }) {
            Icon(sf.d_2.A(), contentDescription = stringResource(R.string.cd_edit), tint = AppColors.IconTint)
        }
        Button(onClick = { editor.deleteFolder(folder.id) }) {
            Icon(sb.f_2.l(), contentDescription = stringResource(R.string.cd_delete), tint = AppColors.IconTint)
        }
    }
}

@Composable
private fun MiniButton(onClick: () -> Unit, icon: ImageVector, desc: String, enabled: Boolean = true) {
    Button(onClick = onClick, enabled = enabled) {
        Icon(icon, desc)
    }
}
