package com.alsario.tvv3.settings

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.alsario.tvv3.AlsaRioApplication
import com.alsario.tvv3.V3RouteTest
import com.selvemex.tv.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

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

    /** The texts of the dialog Robolectric saw shown last. */
    private fun dialogTexts(): List<String> {
        fun root(view: View): ViewRootForTest? = view as? ViewRootForTest
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }
        fun walk(node: SemanticsNode): List<String> =
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::walk)
        val dialogRoot = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let(::root) ?: return emptyList()
        dialogRoot.measureAndLayoutForTest()
        return walk(dialogRoot.semanticsOwner.unmergedRootSemanticsNode)
    }
}
