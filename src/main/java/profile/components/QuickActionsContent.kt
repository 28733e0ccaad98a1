/*
 * Builds the quick-actions section: a bold title followed by three quickActionItem rows. Each row
 * pairs a Material default icon and a title and subtitle string resource with one constructor
 * callback, passed through unchanged. What clearing history, exporting data or deleting the
 * account actually does is therefore decided by whoever constructs this class. Only the delete row
 * sets highlighted.
 */
package profile.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DeleteForever
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.History
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.selvemex.tv.R
import app.ui.theme.AppColors

class QuickActionsContent(
    private val onClearHistory: () -> Unit,
    private val onExportData: () -> Unit,
    private val onDeleteAccount: () -> Unit,
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // Uses the same 16 dp padding and 16 dp spacing as the devices section, so the two
        // sections line up when stacked.
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Text(
                text = stringResource(R.string.profile_quick_actions),
                style = MaterialTheme.typography.titleMedium,
                color = AppColors.TextPrimary,
                fontWeight = FontWeight.Bold,
            )
            val defaultInstance = Icons.Default
            // Rows appear in a fixed order (history, export, then delete), and each onClick is the
            // stored callback itself, not a wrapping lambda.
            quickActionItem(
                vector = defaultInstance.History,
                title = stringResource(R.string.profile_clear_history),
                subtitle = stringResource(R.string.profile_clear_history_desc),
                onClick = onClearHistory,
            )
            quickActionItem(
                vector = defaultInstance.Download,
                title = stringResource(R.string.profile_export_data),
                subtitle = stringResource(R.string.profile_export_data_desc),
                onClick = onExportData,
            )
            // This is the only row that passes highlighted = true. The other two omit the argument
            // and take quickActionItem's default.
            quickActionItem(
                vector = defaultInstance.DeleteForever,
                title = stringResource(R.string.profile_delete_account),
                subtitle = stringResource(R.string.profile_delete_account_desc),
                onClick = onDeleteAccount,
                highlighted = true,
            )
        }
    }
}
