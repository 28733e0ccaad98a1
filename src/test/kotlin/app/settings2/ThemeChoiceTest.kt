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
import kotlinx.coroutines.runBlocking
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
class ThemeChoiceTest : V3StackTest<Application>() {
    @Test
    fun pickedThemeIsTheAppsTheme() {
        val viewModel = stack.viewModels().settingsViewModel2Provider.get() as SettingsViewModel2
        val appearance = stack.graph.provider41.get() as AppearanceSettingsKeys
        viewModel.setTheme(AppTheme.CRIMSON)
        val deadline = System.currentTimeMillis() + 10_000
        while (runBlocking { appearance.appTheme.first() } != AppTheme.CRIMSON && System.currentTimeMillis() < deadline) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(AppTheme.CRIMSON, runBlocking { appearance.appTheme.first() })
    }

    @Test
    fun pickedFontIsTheAppsFontAndShownOnReturn() {
        val viewModel = stack.viewModels().settingsViewModel2Provider.get() as SettingsViewModel2
        val appearance = stack.graph.provider41.get() as AppearanceSettingsKeys
        viewModel.setFont(AppFont.DM_SANS.displayName)
        val reopened = stack.viewModels().settingsViewModel2Provider.get() as SettingsViewModel2
        val deadline = System.currentTimeMillis() + 10_000
        while (reopened.uiState.value.selectedFont != AppFont.DM_SANS && System.currentTimeMillis() < deadline) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(AppFont.DM_SANS, runBlocking { appearance.appFont.first() })
        val shown = reopened.uiState.value
        assertEquals(listOf(runBlocking { appearance.appTheme.first() }, AppFont.DM_SANS), listOf(shown.selectedTheme, shown.selectedFont))
        // The view models' store collectors end with the test (the next test's stack opens the same store files).
        listOf(viewModel, reopened).forEach { it.viewModelScope.cancel() }
    }
}
