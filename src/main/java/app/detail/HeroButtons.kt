/*
 * The detail hero's pieces that heroContent draws: its primary button (play, resume, a purchase
 * offer: filled, with the resume progress under the label when there is some), its action
 * buttons (an icon or a painter beside the label; a toggled button is drawn filled), the trailer
 * button, the title's badges (rating, premium) and the date form of a rental's end.
 */
package app.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Button
import androidx.tv.material3.ButtonDefaults
import androidx.tv.material3.Icon
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import com.alsario.tvv3.domain.model.Meta
import com.selvemex.tv.R
import app.theme.localizedString
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/** The filled primary button; [focus] is the requester the screen focuses first. */
@Suppress("UNUSED_PARAMETER")
@Composable
internal fun HeroPrimaryButton(
    text: String,
    onClick: () -> Unit,
    onSecondary: () -> Unit = {},
    focus: u1.x? = null,
    progress: Int = 0,
    onFocused: () -> Unit = {},
) {
    val modifier = (focus?.let { Modifier.focusRequester(it.requester) } ?: Modifier)
        .onFocusChanged { if (it.isFocused) onFocused() }
    Button(onClick = onClick, modifier = modifier, colors = ButtonDefaults.colors(containerColor = Color.White, contentColor = Color.Black)) {
        Column {
            Text(text)
            if (progress in 1..99) {
                LinearProgressIndicator(progress = { progress / 100f }, modifier = Modifier.width(96.dp))
            }
        }
    }
}

/** An action button with [icon] or [painter] beside [text]; [isToggled] draws it filled. */
@Composable
internal fun HeroButton(
    text: String,
    onClick: () -> Unit,
    icon: ImageVector? = null,
    painter: Painter? = null,
    onFocused: () -> Unit = {},
    enabled: Boolean = true,
    isToggled: Boolean = false,
    focusedContainerColor: Color = Color.White,
    focusedContentColor: Color = Color.Black,
) {
    val colors = if (isToggled) {
        ButtonDefaults.colors(containerColor = Color.White, contentColor = Color.Black, focusedContainerColor = focusedContainerColor, focusedContentColor = focusedContentColor)
    } else {
        ButtonDefaults.colors(focusedContainerColor = focusedContainerColor, focusedContentColor = focusedContentColor)
    }
    Button(onClick = onClick, modifier = Modifier.onFocusChanged { if (it.isFocused) onFocused() }, enabled = enabled, colors = colors) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            when {
                icon != null -> Icon(icon, contentDescription = null, modifier = Modifier.size(20.dp))
                painter != null -> Icon(painter, contentDescription = null, modifier = Modifier.size(20.dp))
            }
            Text(text)
        }
    }
}

/** The trailer button: filled when it is the hero's primary action. */
@Composable
internal fun HeroTrailerButton(icon: Painter, text: String, onClick: () -> Unit, onFocused: () -> Unit, isPrimary: Boolean) {
    HeroButton(text = text, onClick = onClick, painter = icon, onFocused = onFocused, isToggled = isPrimary)
}

/** The title's badges: its rating, and premium while it is locked. */
@Composable
internal fun DetailBadges(meta: Meta, compact: Boolean) {
    val badges = listOfNotNull(
        meta.imdbRating?.let { "★ %.1f".format(it) },
        localizedString(R.string.nav_premium_badge).takeIf { meta.premiumLocked && !meta.purchased },
    )
    if (badges.isNotEmpty()) {
        Row(horizontalArrangement = Arrangement.spacedBy(if (compact) 8.dp else 12.dp)) {
            badges.forEach { Text(it, style = MaterialTheme.typography.labelLarge) }
        }
    }
}

/** A rental's end (an ISO date-time or date) as a medium date; blank when it is neither. */
internal fun formatDate(value: String): String {
    val date = runCatching { OffsetDateTime.parse(value).toLocalDate() }.getOrNull()
        ?: runCatching { LocalDate.parse(value.take(10)) }.getOrNull()
        ?: return ""
    return date.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))
}
