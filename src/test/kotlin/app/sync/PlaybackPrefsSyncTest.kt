package app.sync

import android.app.Application
import com.alsario.tvv3.V3StackTest
import com.alsario.tvv3.data.local.PlayerSettingsStore
import com.alsario.tvv3.domain.model.UserProfile
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.focus

/**
 * The playback preferences synced with a profile reach the player settings: PlaybackPrefsSync's
 * remote collector (started by MainActivity's startup job) writes the focused profile's map into
 * the local player settings store.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlaybackPrefsSyncTest : V3StackTest<Application>() {
    @Test
    fun focusedProfilePrefsAreAppliedToPlayerSettings() = runBlocking {
        val settingsStore = PlayerSettingsStore(stack.dataStoreProvider, stack.profileManager)
        val sync = PlaybackPrefsSync(settingsStore, stack.profileManager, stack.profileSyncRepository)
        stack.profileLockStore.saveProfiles(
            listOf(
                UserProfile(1, "Alice", "#3F51B5"),
                UserProfile(2, "Guest", "#009688", playbackPrefs = mapOf("subtitle_size" to 120.0, "subtitle_bold" to true)),
            ),
        )
        stack.profileManager.focus(2)

        val job = sync.scope.launch { sync.collectRemotePrefs() }
        val settings = withTimeout(10_000) { settingsStore.settingsFlow.first { it.subtitleStyle.size == 120 && it.subtitleStyle.bold } }
        job.cancel()

        assertEquals(120, settings.subtitleStyle.size)
    }
}
