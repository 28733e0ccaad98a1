package ui.securitywarning

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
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
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import com.selvemex.tv.R

/**
 * Shown instead of the app when traffic-inspection apps are installed: the detected app names, the
 * steps to continue, and an Exit button (focused at once) that runs [onExit].
 */
@Composable
fun SecurityWarningScreen(dangerousApps: List<String>, onExit: () -> Unit, modifier: Modifier) {
    val exitFocus = remember { FocusRequester() }
    Box(
        modifier = modifier.fillMaxSize().background(AppColors.darkBackground),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier.widthIn(max = 640.dp).padding(32.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Icon(Icons.Filled.Warning, contentDescription = null, tint = AppColors.error)
            Text(stringResource(R.string.security_debug_detected), style = MaterialTheme.typography.headlineMedium, color = AppColors.textPrimary)
            Text(stringResource(R.string.security_detected_apps), style = MaterialTheme.typography.titleMedium, color = AppColors.textSecondary)
            dangerousApps.forEach { Text("• $it", style = MaterialTheme.typography.bodyLarge, color = AppColors.textPrimary) }
            Text(stringResource(R.string.security_how_to_use), style = MaterialTheme.typography.titleMedium, color = AppColors.textSecondary)
            Text("1. " + stringResource(R.string.security_step_uninstall), color = AppColors.textPrimary)
            Text("2. " + stringResource(R.string.security_step_restart), color = AppColors.textPrimary)
            Text("3. " + stringResource(R.string.security_step_enjoy), color = AppColors.textPrimary)
            Text(stringResource(R.string.security_footer), style = MaterialTheme.typography.bodySmall, color = AppColors.textMuted)
            Button(
                onClick = onExit,
                modifier = Modifier.focusRequester(exitFocus),
                colors = ButtonDefaults.buttonColors(containerColor = AppColors.error),
            ) { Text(stringResource(R.string.security_exit_app)) }
        }
    }
    LaunchedEffect(Unit) { runCatching { exitFocus.requestFocus() } }
}
