/*
 * A folder's row in the collections editor in compiled form (the folder, whether it is first and
 * last, the edit, delete, move-up and move-down clicks, the composer and its changed flags): the
 * folder's title, then edit and delete, and the moves its place allows (none up for the first,
 * none down for the last).
 */
package collection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Button
import app.theme.LocalAppColors
import com.alsario.tvv3.domain.model.CollectionFolder
import com.selvemex.tv.R

@Suppress("UNCHECKED_CAST")
fun FolderMoveRow(
    folder: CollectionFolder,
    isFirst: Boolean,
    isLast: Boolean,
    onEdit: () -> Unit,
    onDelete: () -> Unit,
    onMoveUp: () -> Unit,
    onMoveDown: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    (@Composable {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(folder.title, color = LocalAppColors.current.textPrimary, modifier = Modifier.weight(1f))
            if (!isFirst) Button(onClick = onMoveUp) { Text("↑") }
            if (!isLast) Button(onClick = onMoveDown) { Text("↓") }
            Button(onClick = onEdit) { Text(stringResource(R.string.action_edit)) }
            Button(onClick = onDelete) { Text(stringResource(R.string.action_delete)) }
        }
    } as (Composer, Int) -> Unit)(composer, 0)
}
