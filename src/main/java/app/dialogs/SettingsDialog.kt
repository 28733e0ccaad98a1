/*
 * The settings pages' dialog: a titled panel of the given width over a dimmed window, closed by
 * back or a click outside (onDismiss); its content scrolls when scrollable is set.
 */
package app.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import app.theme.LocalAppColors

@Composable
fun SettingsDialog(
    onDismiss: () -> Unit,
    title: String,
    width: Int,
    scrollable: Boolean,
    content: @Composable ColumnScope.() -> Unit,
) {
    val colors = LocalAppColors.current
    Dialog(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier
                .width(width.dp)
                .background(colors.backgroundElevated, RoundedCornerShape(16.dp))
                .padding(20.dp)
                .then(if (scrollable) Modifier.verticalScroll(rememberScrollState()) else Modifier),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(text = title, color = colors.textPrimary, fontSize = 20.sp)
            content()
        }
    }
}
