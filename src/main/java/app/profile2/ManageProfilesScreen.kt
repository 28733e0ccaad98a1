/*
 * The profile management route's screen (manage_profiles, which the sidebar's profile click and
 * settings' profile entry open) on the profile picker's view model as the graph builds it
 * (ProfilePinViewModel): the account's profiles with their avatars, the active one marked; picking
 * one makes it the active profile through the profile manager's switch. A profile the server's lock
 * states give a PIN (pullProfileLockStates) first opens the profile lock screen (ProfileLockScreen),
 * and switches only once that unlocks it. The first commit holds no
 * screen of any form for this route (its profile list composables, ProfileForm_androidKt, exist
 * nowhere).
 */
@file:JvmName("ManageProfilesScreenKt")

package app.profile2

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Surface
import app.sync.pullProfileLockStates
import app.ui.theme.ThemeColors
import com.alsario.tvv3.domain.model.UserProfile
import com.selvemex.tv.R
import kotlinx.coroutines.launch
import profile.ProfileAvatar

@Composable
fun ManageProfilesScreen(viewModel: ProfilePinViewModel, onBack: () -> Unit) {
    BackHandler { onBack() }
    val profiles by viewModel.profiles.collectAsState()
    val activeId by viewModel.profilesFlow.collectAsState()
    val scope = rememberCoroutineScope()
    val pinFor = remember { mutableStateOf<UserProfile?>(null) }
    Column(
        modifier = Modifier.fillMaxSize().background(ThemeColors.background).padding(horizontal = 48.dp, vertical = 24.dp)
    ) {
        Text(stringResource(R.string.profile_title), color = ThemeColors.textPrimary, style = MaterialTheme.typography.headlineSmall)
        Spacer(modifier = Modifier.height(16.dp))
        pinFor.value?.let { target ->
            ProfileLockScreen(target.id, onUnlocked = {
                pinFor.value = null
                scope.launch { viewModel.profileManager.setActiveProfile(target.id) }
            }, onDismiss = { pinFor.value = null })
        }
        LazyColumn(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            items(profiles, key = { it.id }) { profile ->
                Surface(
                    onClick = {
                        scope.launch {
                            // As the picker's first-commit check: an id missing from the lock states has no PIN.
                            // When the server can't be asked, the lock states it last gave decide.
                            val lockStates = pullProfileLockStates(viewModel.profileSyncService).getOrNull()
                                ?: viewModel.profileSyncService.lockStore.profileLockStates.value
                            if (lockStates[profile.id] == true) {
                                pinFor.value = profile
                            } else viewModel.profileManager.setActiveProfile(profile.id)
                        }
                    },
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Row(
                        modifier = Modifier.padding(horizontal = 20.dp, vertical = 14.dp),
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        ProfileAvatar(profile.name, null, null, 40.dp, profile.avatarColorHex)
                        Text(profile.name, color = ThemeColors.textPrimary, style = MaterialTheme.typography.titleMedium)
                        if (profile.id == activeId) Text(stringResource(R.string.current_label), color = ThemeColors.accent)
                    }
                }
            }
        }
    }
}
