package app.catalog3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Button
import androidx.tv.material3.Text

/** The app's dialog asking to confirm an action: the message, then confirm and cancel buttons. */
@Composable
fun ConfirmDialog(
    title: String,
    message: String,
    confirmLabel: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    CatalogComposables.AppDialog(onDismiss, title, message) {
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            Button(onClick = onConfirm) { Text(confirmLabel) }
            Button(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) }
        }
    }
}
