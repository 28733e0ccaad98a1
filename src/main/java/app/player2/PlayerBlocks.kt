/*
 * Small player overlay pieces in compiled form (their arguments, the composer and its changed
 * flags), as ComposableBlocks calls them: the aspect-ratio toast's line, a section label, the
 * engine-switch overlay (a title over the player's status message) and the title bar (the title,
 * then the content name and year when known). Each shows nothing for a missing text.
 */
package app.player2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.LocalAppColors

@Suppress("UNCHECKED_CAST")
private fun compose(composer: Composer, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit)(composer, 0)
}

fun AspectRatioRow(changed: Int, composer: Composer, label: String?) = compose(composer) {
    if (label != null) {
        Text(
            label,
            color = LocalAppColors.current.textPrimary,
            modifier = Modifier.background(Color.Black.copy(alpha = 0.6f), RoundedCornerShape(8.dp)).padding(horizontal = 16.dp, vertical = 8.dp),
        )
    }
}

fun SectionLabel2(changed: Int, composer: Composer, label: String?) = compose(composer) {
    if (label != null) Text(label, color = LocalAppColors.current.textSecondary, fontSize = 14.sp)
}

fun EngineSwitchOverlay2(title: String, subtitle: String?, composer: Composer, changed: Int) = compose(composer) {
    Box(modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.7f)), contentAlignment = Alignment.Center) {
        Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(title, color = LocalAppColors.current.textPrimary, fontSize = 20.sp)
            if (subtitle != null) Text(subtitle, color = LocalAppColors.current.textSecondary)
        }
    }
}

fun PlayerTitleBar(state: PlayerUiState, composer: Composer, changed: Int) = compose(composer) {
    Column(modifier = Modifier.padding(horizontal = 32.dp, vertical = 24.dp)) {
        Text(state.title, color = LocalAppColors.current.textPrimary, fontSize = 22.sp)
        val details = listOfNotNull(state.contentName?.takeIf { it != state.title }, state.year).joinToString(" · ")
        if (details.isNotEmpty()) Text(details, color = LocalAppColors.current.textSecondary)
    }
}
