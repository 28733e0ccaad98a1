package app.settings2

import android.app.Application
import android.os.Looper
import com.alsario.tvv3.V3StackTest
import com.alsario.tvv3.data.local.AppearanceSettingsKeys
import com.alsario.tvv3.domain.model.AppFont
import com.alsario.tvv3.domain.model.AppTheme
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The theme settings' view model, as the graph builds it: a picked theme or font is what the app's
 * theme reads (the activity's appearance settings, which ProvideAppTheme is given), and the screen
 * opened again marks what the app shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@OptIn(ExperimentalCoroutinesApi::class)
class ThemeChoiceTest : V3StackTest<Application>() {
    @Test
    fun pickedThemeIsTheAppsTheme() {
        val viewModel = stack.viewModels().settingsViewModel2Provider.get() as SettingsViewModel2
        val appearance = stack.graph.provider41.get() as AppearanceSettingsKeys
        viewModel.setTheme(AppTheme.CRIMSON)
        val reopened = awaitReopened { it.selectedTheme == AppTheme.CRIMSON }
        assertEquals(AppTheme.CRIMSON, stored(appearance.appTheme, AppTheme.CRIMSON))
        listOf(viewModel, reopened).forEach { it.viewModelScope.cancel() }
    }

    @Test
    fun pickedFontIsTheAppsFontAndShownOnReturn() {
        val viewModel = stack.viewModels().settingsViewModel2Provider.get() as SettingsViewModel2
        val appearance = stack.graph.provider41.get() as AppearanceSettingsKeys
        viewModel.setFont(AppFont.DM_SANS.displayName)
        val reopened = awaitReopened { it.selectedFont == AppFont.DM_SANS }
        assertEquals(AppFont.DM_SANS, stored(appearance.appFont, AppFont.DM_SANS))
        val shown = reopened.uiState.value
        assertEquals(listOf(stored(appearance.appTheme, shown.selectedTheme), AppFont.DM_SANS), listOf(shown.selectedTheme, shown.selectedFont))
        listOf(viewModel, reopened).forEach { it.viewModelScope.cancel() }
    }

    /**
     * The screen opened again, once its state (read from the store) shows [shown]. The store is read through the view
     * model while the main looper runs: its collectors' first read resumes on the main thread, so a blocking read there
     * before it ends would wait for ever. Tests cancel the view models' scopes at their end (the next test's stack opens
     * the same store files).
     */
    private fun awaitReopened(shown: (ThemeSettingsUiState) -> Boolean): SettingsViewModel2 {
        val reopened = stack.viewModels().settingsViewModel2Provider.get() as SettingsViewModel2
        val deadline = System.currentTimeMillis() + 10_000
        while (!shown(reopened.uiState.value) && System.currentTimeMillis() < deadline) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return reopened
    }

    /**
     * The store's value once it is [expected] (or after 10 s), each read made off the main thread while the main looper
     * runs (a blocking read there can wait for ever).
     */
    private fun <T> stored(flow: Flow<T>, expected: T): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            val value = CoroutineScope(Dispatchers.IO).async { flow.first() }
            while (!value.isCompleted) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
            if (value.getCompleted() == expected || System.currentTimeMillis() > deadline) return value.getCompleted()
        }
    }
}
