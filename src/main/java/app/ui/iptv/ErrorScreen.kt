package app.ui.iptv

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import com.selvemex.tv.R
import com.selvemex.tv.presentation.components.ButtonSize
import com.selvemex.tv.presentation.components.ButtonVariant

/**
 * Full-screen error state: an icon, the message, and a Retry button that takes focus so the
 * D-pad centre retries at once. A Back button is added when [onNavigateBack] is given.
 */
@Composable
fun ErrorScreen(
    message: String,
    onRetry: () -> Unit,
    onNavigateBack: (() -> Unit)? = null,
) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        ErrorMessage(message = message, onRetry = onRetry, onNavigateBack = onNavigateBack)
    }
}

/** The error block itself (icon, message, buttons), placed by the caller. */
@Composable
fun ErrorMessage(
    message: String,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
    onNavigateBack: (() -> Unit)? = null,
) {
    val retryFocus = remember { FocusRequester() }
    Column(
        modifier = modifier.widthIn(max = 560.dp).padding(32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Icon(Icons.Filled.ErrorOutline, contentDescription = null, tint = AppColors.error)
        Text(
            text = message,
            style = MaterialTheme.typography.bodyLarge,
            color = AppColors.textPrimary,
            textAlign = TextAlign.Center,
        )
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            iptvButton(
                text = stringResource(R.string.common_retry),
                onClick = onRetry,
                modifier = Modifier.focusRequester(retryFocus),
                variant = ButtonVariant.Primary,
                size = ButtonSize.Medium,
            )
            if (onNavigateBack != null) {
                iptvButton(
                    text = stringResource(R.string.common_back),
                    onClick = onNavigateBack,
                    variant = ButtonVariant.Secondary,
                    size = ButtonSize.Medium,
                )
            }
        }
    }
    LaunchedEffect(Unit) { runCatching { retryFocus.requestFocus() } }
}
