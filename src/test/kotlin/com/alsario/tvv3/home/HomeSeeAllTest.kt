package com.alsario.tvv3.home

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import app.account.AuthManager
import app.catalog5.CatalogScreen
import app.catalog5.CatalogViewModel
import app.theme.LocalAppColors
import app.theme.ThemeColors
import app.theme.ThemePalettes
import com.alsario.tvv3.V3StackTest
import com.alsario.tvv3.domain.model.AppTheme
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.composeTexts

/**
 * A home row's see-all page (the catalog_see_all route's CatalogScreen on the graph's catalog view
 * model) loads the row's titles from the stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeSeeAllTest : V3StackTest<Application>() {
    @Test
    fun seeAllShowsTheRowsTitles() {
        runBlocking { stack.signIn("bruno", "bruno-pass-2", stack.graph.provider2.get() as AuthManager) }
        val viewModel = stack.viewModels().catalogViewModelProvider.get() as CatalogViewModel
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            CompositionLocalProvider(LocalAppColors provides ThemeColors(ThemePalettes.paletteFor(AppTheme.entries.first()))) {
                CatalogScreen("recently_added", "alsario", "movie", null, null, viewModel, false, { _, _, _ -> }, {}, currentComposer, 0, 0)
            }
        }
        val deadline = System.currentTimeMillis() + 60_000
        while ("Mountain Code" !in composeTexts(activity)) {
            check(System.currentTimeMillis() < deadline) { "see-all shows ${composeTexts(activity)}" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(composeTexts(activity).toString(), "River Lights" in composeTexts(activity))
    }
}
