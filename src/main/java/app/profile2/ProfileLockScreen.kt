/*
 * Shows a full-width dialog that asks for one profile's PIN, using the PinVerifyViewModel's
 * profile manager to find that profile. A given id wins; with null the active profile id is used.
 * The verifying flag, error text and attempt count are remembered here. They are passed with the
 * view model and scope to ProfileLockDialogContent, which runs the check.
 */
package app.profile2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import app.dialog.ProfileLockDialogContent
import com.alsario.tvv3.domain.model.UserProfile

@Composable
fun ProfileLockScreen(profileId: Int?, onUnlocked: () -> Unit, onDismiss: () -> Unit) {
    val vm = hiltViewModel<PinVerifyViewModel>()
    val profileManager = vm.profileManager
    val ctx = LocalContext.current
    val scope = rememberCoroutineScope()
    val profiles by profileManager.profiles.collectAsState()
    val activeProfileId by profileManager.activeProfileId.collectAsState()

    val targetId = profileId ?: activeProfileId
    // Falls back to a placeholder profile when the id is not in the list.
    val profile = remember(targetId, profiles) {
        // The placeholder has an empty name and a fixed color string, so the dialog still renders
        // before the list holds this id.
        profiles.firstOrNull { it.id == targetId } ?: UserProfile(targetId, "", "#1E88E5")
    }

    // It is keyed on profile, so switching to another profile yields a fresh unlock request.
    val profState = remember(profile) { UnlockProfile(profile) }
    val isVerifying = remember { mutableStateOf(false) }
    val pinError = remember { mutableStateOf<String?>(null) }
    // The count survives recomposition but is reset in handleDismiss, so the next opening starts
    // from 0.
    val attempts = remember { mutableIntStateOf(0) }
    // It is remembered per onDismiss, so the same lambda serves both the outside-tap dismiss and
    // the content's own close path, and both reset attempts.
    val handleDismiss: () -> Unit = remember(onDismiss) {
        {
            attempts.intValue = 0
            onDismiss()
        }
    }
    Dialog(onDismissRequest = handleDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        ProfileLockDialogContent(profState, handleDismiss, scope, vm, profile, onUnlocked, ctx, isVerifying, pinError, attempts)
    }
}
