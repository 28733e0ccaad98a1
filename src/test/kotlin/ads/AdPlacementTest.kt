package ads

import androidx.datastore.preferences.core.edit
import com.alsario.tvv3.AlsaRioApplication
import com.alsario.tvv3.V3ScreenDriver
import com.alsario.tvv3.V3StackTest
import com.alsario.tvv3.data.local.adFrequencyDataStore
import com.selvemex.tv.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testsupport.composeRoot
import testsupport.composeTexts
import testsupport.focus

/**
 * From the program's start: the launch job's app-open request selects the backend's placement for
 * the slot (AdsController, counting the slot's request), the feed shows it full screen
 * (MultiLambda → AdHelpers.showAdPlacement → AdContentLoading in a dialog) and its impression
 * reaches the backend (AdsRepository.reportEvent → user/ads/events).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AlsaRioApplication::class)
class AdPlacementTest : V3StackTest<AlsaRioApplication>() {
    @Test
    fun theAppOpenPlacementShowsAtStartAndItsImpressionIsPosted() {
        stack.addAppOpenPlacement()
        // The frequency counts live in a process-wide store: start without any. So does the focused profile, which an
        // earlier test can leave on Kids, whose profile the placement excludes: start on profile 1.
        runIdling { app.adFrequencyDataStore.edit { it.clear() } }
        runIdling { stack.profileManager.focus(1) }
        runIdling { stack.signIn("alice", "alice-pass-1", app.alsaRioAuthStore) }
        V3ScreenDriver().use { screen ->
            val skip = app.getString(R.string.ad_skip)
            screen.waitFor("the app-open ad") { _ ->
                val dialog = ShadowDialog.getLatestDialog()?.window?.decorView ?: return@waitFor null
                composeRoot(dialog)?.measureAndLayoutForTest()
                runCatching { composeTexts(dialog) }.getOrNull()?.takeIf { skip in it }
            }
            screen.waitFor("the impression at the backend") { _ ->
                stack.server.adEvents.values.flatten().takeIf { it.isNotEmpty() }
            }
            val events = stack.server.adEvents.values.flatten().map { it.get("placement_id").asLong to it.get("event").asString }
            assertEquals(listOf(9L to "impression"), events)
        }
    }
}
