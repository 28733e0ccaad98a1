/*
 * The building blocks the settings pages share (the appearance, TMDB, VPN and packages screens): a
 * header with title and subtitle, a rounded container for a page's rows, a radio row for the
 * pickers, a scaffold that puts a page under its header, and the language picker of the TMDB page.
 */
package app.settings2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Border
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.Surface
import app.dialogs.SettingsDialog
import app.theme.LocalAppColors

/** The corner radius of the settings containers, rows and theme tiles. */
val SettingsCornerRadius = 12.dp

/** A page's title over its subtitle. */
@Composable
fun SettingsHeader(title: String, subtitle: String) {
    val colors = LocalAppColors.current
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 12.dp)) {
        Text(text = title, color = colors.textPrimary, fontSize = 24.sp)
        Text(text = subtitle, color = colors.textSecondary, fontSize = 14.sp)
    }
}

/** A rounded panel on the card background holding a page's rows. */
@Composable
fun SettingsContainer(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    Column(
        modifier = modifier
            .padding(horizontal = 24.dp)
            .background(LocalAppColors.current.backgroundCard, RoundedCornerShape(SettingsCornerRadius))
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        content = content,
    )
}

/** One choice of a picker: a mark when active, then the label; a click picks it. */
@Composable
fun SettingsRadioRow(label: String, isActive: Boolean, onClick: () -> Unit) {
    val colors = LocalAppColors.current
    Surface(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        shape = ClickableSurfaceDefaults.shape(RoundedCornerShape(SettingsCornerRadius)),
        colors = ClickableSurfaceDefaults.colors(
            containerColor = colors.backgroundCard,
            focusedContainerColor = colors.surfaceVariant,
        ),
        border = ClickableSurfaceDefaults.border(
            focusedBorder = Border(BorderStroke(2.dp, colors.focusRing), shape = RoundedCornerShape(SettingsCornerRadius)),
        ),
    ) {
        Row(modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(text = if (isActive) "●" else "○", color = if (isActive) colors.accent else colors.textSecondary)
            Spacer(Modifier.width(12.dp))
            Text(text = label, color = colors.textPrimary)
        }
    }
}

/** A full page: the header over the page's content. */
@Composable
fun SettingsScaffold(title: String, subtitle: String, content: @Composable () -> Unit) {
    Column(modifier = Modifier.fillMaxSize().background(LocalAppColors.current.background)) {
        SettingsHeader(title = title, subtitle = subtitle)
        Box(modifier = Modifier.fillMaxSize()) { content() }
    }
}

/** The language codes the pickers offer: the app's locales. */
private val pickerLanguages = listOf(
    "en", "ru", "ar", "de", "el", "es", "es-419", "hu", "fr", "it", "no", "pl", "pt-PT", "pt-BR", "tr", "cs", "sk", "sl",
    "sv", "ro", "ja", "nl", "vi", "hi", "lt", "he",
)

/**
 * A dialog listing the languages by their own names, [selected] marked; with [showSystemOption] a
 * "system" entry (marked when [selected] is null; it picks the device's language) comes first. A pick hands its code to [onSelect].
 */
@Composable
fun LanguagePickerDialog(
    title: String,
    selected: String?,
    showSystemOption: Boolean,
    onSelect: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    val entries = pickerLanguages.map { code ->
        val locale = java.util.Locale.forLanguageTag(code)
        code to locale.getDisplayName(locale).replaceFirstChar { it.uppercase() }
    }.sortedBy { it.second.lowercase() }
    SettingsDialog(onDismiss = onDismiss, title = title, width = 400, scrollable = false) {
        Column(Modifier.heightIn(max = 280.dp).verticalScroll(rememberScrollState())) {
            if (showSystemOption) {
                SettingsRadioRow(label = java.util.Locale.getDefault().displayName, isActive = selected == null) {
                    onSelect(java.util.Locale.getDefault().language)
                }
            }
            entries.forEach { (code, label) ->
                SettingsRadioRow(label = label, isActive = selected.equals(code, ignoreCase = true)) { onSelect(code) }
            }
        }
    }
}
