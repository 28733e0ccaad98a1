package testsupport

import app.profile.ProfileManager
import kotlinx.coroutines.flow.first

/**
 * Focuses profile [id] and waits until activeProfileId holds it. That state starts at 1 before it reads the store,
 * which the test JVM shares (a stale 2 can follow); waiting for 2 first can only end once it has read the store.
 */
suspend fun ProfileManager.focus(id: Int) {
    for (profileId in listOf(2, id)) {
        setActiveProfile(profileId)
        activeProfileId.first { it == profileId }
    }
}
