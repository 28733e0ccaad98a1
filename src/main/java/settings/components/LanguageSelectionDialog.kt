package settings.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.i18n.LanguageManager
import com.selvemex.tv.R
import java.util.Locale

/**
 * The languages the app offers (LanguageManager.Language), the current one marked; picking one
 * hands its code to [onLanguageSelected]. Names are the language's own, the system entry the
 * app's string.
 */
@Composable
fun LanguageSelectionDialog(
    currentLanguage: String,
    onLanguageSelected: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.appearance_language_dialog_title)) },
        text = {
            Column {
                for (language in LanguageManager.Language.entries) {
                    val name = if (language == LanguageManager.Language.SYSTEM) stringResource(R.string.appearance_language_system)
                    else Locale(language.code).let { it.getDisplayLanguage(it).replaceFirstChar { c -> c.titlecase(it) } }
                    Row(
                        Modifier.fillMaxWidth().selectable(selected = language.code == currentLanguage) { onLanguageSelected(language.code) },
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        RadioButton(selected = language.code == currentLanguage, onClick = { onLanguageSelected(language.code) })
                        Text(name)
                    }
                }
            }
        },
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.account_close)) } },
    )
}
