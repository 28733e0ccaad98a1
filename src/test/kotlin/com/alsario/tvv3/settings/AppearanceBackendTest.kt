package com.alsario.tvv3.settings

import com.alsario.tvv3.AlsaRioApplication
import com.alsario.tvv3.V3RouteTest
import com.selvemex.tv.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testsupport.composeRoot
import testsupport.composeTexts

/** What the appearance settings take from the backend (EntitlementThemeSync, started by their view model), signed in as alice. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AlsaRioApplication::class)
class AppearanceBackendTest : V3RouteTest() {

    /** Route 20: the language picker (a dialog window) offers the backend's app languages beyond the built-in ones (the seed's "ca"). */
    @Test
    fun languagePickerOffersTheBackendsLanguages() = open("theme_settings") {
        val system = app.getString(R.string.appearance_language_system)
        waitFor("appearance", 60) { texts -> texts.takeIf { system in it } }
        click(system)
        waitFor("the backend's Catalan in the picker", 30) { _ -> dialogTexts().takeIf { "ca" in it } }
    }

    /** The texts of the dialog Robolectric saw shown last, laid out first. */
    private fun dialogTexts(): List<String> {
        val window = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView ?: return emptyList()
        (composeRoot(window) ?: return emptyList()).measureAndLayoutForTest()
        return composeTexts(window)
    }
}
