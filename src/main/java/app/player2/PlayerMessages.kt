/*
 * Draws the player's full-screen modal prompts and one connection-holder row. ErrorScreen shows a
 * disconnect notice with a countdown to play again, and PlaybackErrorScreen offers try again, stop
 * watching or cancel. Both wrap their content in ScreenScaffold and request focus for their top
 * element on first composition. PlayLimitScreen draws one holder with an optional stop button.
 * formatCueTime turns the holder's ISO start time into a local, locale-formatted time.
 */
package app.player2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.selvemex.tv.R
import kotlinx.coroutines.delay
import app.theme.PanelTextPrimary
import app.theme.PanelTextSecondary
import app.theme.panelRowBackground
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale

/**
 * A notice whose reason is in this set never offers play again, whatever its countdown says.
 */
private val TERMINAL_STATUSES = setOf("banned", "expired", "disabled", "deleted")

/**
 * Full-screen disconnect notice with a play-again countdown, sign-in and close actions.
 */
@Composable
internal fun ErrorScreen(
    notice: PlaybackDisconnectNotice,
    onPlayAgain: () -> Unit,
    onSignIn: () -> Unit,
    onClose: () -> Unit,
) {
    val topFocus = remember { FocusRequester() }
    // runCatching keeps a failed focus request from crashing the screen; with Unit as key it runs
    // once per entry into composition.
    LaunchedEffect(Unit) {
        runCatching { topFocus.requestFocus() }
    }
    // Holding the clock in state makes every tick below recompose the countdown text.
    val nowMs = remember { mutableLongStateOf(System.currentTimeMillis()) }
    val playAgainAtMs = notice.playAgainAtMs
    // Keeps the clock ticking until the play-again time is reached.
    LaunchedEffect(playAgainAtMs) {
        // The loop ends as soon as there is no deadline or the deadline has passed. Keying the
        // effect on playAgainAtMs restarts it when a notice brings a new deadline.
        while (playAgainAtMs != null && nowMs.longValue < playAgainAtMs) {
            delay(1_000L)
            nowMs.longValue = System.currentTimeMillis()
        }
    }
    // This rounds up to whole seconds, so 1,500 ms left gives (1500 + 999) / 1000 = 2. A past
    // deadline, such as -5,000 ms, gives -4, which is clamped to 0. With no deadline the result is
    // also 0.
    val secondsRemaining = notice.playAgainAtMs?.let { dismissAtMs ->
        (((dismissAtMs - nowMs.longValue) + 999L) / 1_000L).coerceAtLeast(0L)
    } ?: 0L
    // Play again is hidden when sign-in is needed or the reason is terminal, such as "expired".
    val showPlayAgain = !notice.requiresSignIn && notice.reason !in TERMINAL_STATUSES

    ScreenScaffold {
        DisconnectContent(
            disconnect = notice,
            focusRequester = topFocus,
            showPlayAgain = showPlayAgain,
            secondsRemaining = secondsRemaining,
            onPlayAgain = onPlayAgain,
            onSignIn = onSignIn,
            onClose = onClose,
        )
    }
}

/**
 * One connection holder row, with an optional stop-and-watch button.
 */
@Composable
internal fun PlayLimitScreen(
    holder: ConnectionHolder,
    showPanel: Boolean,
    exclusiveFocus: Boolean,
    onStop: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .background(panelRowBackground())
            .padding(horizontal = 16.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            // A blank profile name falls back to the device info, and then to an empty title.
            val title = holder.profileName.ifBlank { holder.deviceInfo ?: "" }
            Text(
                text = title,
                color = PanelTextPrimary,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleMedium,
            )
            // Null parts are dropped, and device info is left out when it repeats the title. For
            // example, device "TV", country "DE" and a start time today give "TV · DE · 14:05".
            val holderWho = listOfNotNull(
                holder.deviceInfo?.takeIf { it.isNotBlank() && it != title },
                holder.country?.takeIf { it.isNotBlank() },
                formatCueTime(holder.startedAt),
            ).joinToString(" · ")
            // When all three parts are missing, the second line is left out instead of drawn
            // empty.
            if (holderWho.isNotEmpty()) {
                Text(
                    text = holderWho,
                    color = PanelTextSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
        if (showPanel) {
            // An ellipsis replaces the label while a stop is in progress.
            val label = if (exclusiveFocus) {
                "\u2026"
            } else {
                stringResource(R.string.player_limit_stop_and_watch)
            }
            // Remembering with both keys rebuilds the lambda when exclusiveFocus changes, so
            // clicks during a stop in progress are ignored.
            val onClick = remember(exclusiveFocus, onStop) {
                { if (!exclusiveFocus) onStop() }
            }
            PlayerActionButton(label, onClick, null)
        }
    }
}

/**
 * The "this video cannot be played — try again or stop watching?" prompt.
 */
@Composable
internal fun PlaybackErrorScreen(
    notice: PlaybackLimitNotice,
    onStop: (PlaybackLimitNotice) -> Unit,
    onTryAgain: () -> Unit,
    onClose: () -> Unit,
) {
    val topFocus = remember { FocusRequester() }
    LaunchedEffect(Unit) { runCatching { topFocus.requestFocus() } }
    ScreenScaffold {
        Text(
            text = stringResource(R.string.player_playerror_title),
            color = PanelTextPrimary,
        )
        Text(
            text = stringResource(R.string.player_playerror_body),
            color = PanelTextSecondary,
        )

        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Only this button gets topFocus, so Try again holds the first focus when the prompt
            // opens.
            PlayerActionButton(
                stringResource(R.string.player_playerror_try_again),
                onTryAgain,
                topFocus,
            )
            // The notice is handed back so the caller knows which playback limit the stop answers.
            PlayerActionButton(
                stringResource(R.string.player_playerror_stop_watching),
                { onStop(notice) },
                null,
            )
            PlayerActionButton(
                stringResource(R.string.cancel),
                onClose,
                null,
            )
        }
    }
}

/**
 * Shared full-screen scaffold for every player modal: a dimming veil with the
 * content centred in a width-limited column.
 */
@Composable
private fun ScreenScaffold(
    content: @Composable () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.9f))
            .zIndex(3f),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier
                .widthIn(max = 720.dp)
                .padding(horizontal = 32.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            content()
        }
    }
}

/**
 * Formats an ISO-8601 timestamp as a short time when it is today, otherwise as date
 * and time; null when it is missing or unparsable.
 */
private fun formatCueTime(isoStartedAt: String?): String? {
    // A null, empty or whitespace-only input returns null at once.
    val cleanIso = isoStartedAt?.trim()?.takeIf(String::isNotEmpty) ?: return null
    // An offset form is tried first, then a plain instant; if both fail, the function returns null
    // instead of throwing.
    val instant = runCatching { OffsetDateTime.parse(cleanIso).toInstant() }.getOrNull()
        ?: runCatching { Instant.parse(cleanIso) }.getOrNull()
        ?: return null
    val time = instant.atZone(ZoneId.systemDefault())
    val today = Instant.now().atZone(ZoneId.systemDefault()).toLocalDate()
    // The check compares calendar dates in the device zone, so a time from late yesterday still
    // shows its date.
    val pattern = if (time.toLocalDate() == today) {
        DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
    } else {
        DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT)
    }.withLocale(Locale.getDefault())
    // A formatting failure yields null, which the caller drops from the joined line.
    return runCatching { time.format(pattern) }.getOrNull()
}
