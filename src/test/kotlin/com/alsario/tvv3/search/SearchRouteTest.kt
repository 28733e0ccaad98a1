package com.alsario.tvv3.search

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.AnnotatedString
import com.alsario.tvv3.AlsaRioApplication
import com.alsario.tvv3.V3RouteTest
import com.alsario.tvv3.V3ScreenDriver
import com.selvemex.tv.R
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The search route from home's search entry: a typed query finds a seeded series through the backend's unified search, and the found title opens its detail. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AlsaRioApplication::class)
class SearchRouteTest : V3RouteTest() {
    @Test
    fun homeSearchFindsATitleAndOpensIt() {
        runBlocking { stack.signIn("alice", "alice-pass-1", app.alsaRioAuthStore) }
        V3ScreenDriver().use { screen ->
            screen.waitFor("home", 120) { texts -> texts.takeIf { "River Lights" in it } }
            screen.click(app.getString(R.string.nav_search))
            screen.waitFor("the search field", 60) { texts -> texts.takeIf { app.getString(R.string.search_hint) in it } }
            // The text field's set-text and search (IME) actions, as a keyboard's input and its search key.
            screen.fieldAction { node -> node.config[SemanticsActions.SetText].action!!(AnnotatedString("harbour")) }
            screen.fieldAction { node -> node.config[SemanticsActions.OnImeAction].action!!() }
            screen.waitFor("the found series", 60) { texts -> texts.takeIf { "Harbour Days" in it } }
            screen.click("Harbour Days")
            screen.waitFor("the detail of Harbour Days", 90) { texts -> texts.takeIf { "A series about a harbour." in it } }
        }
    }

    private fun V3ScreenDriver.fieldAction(action: (SemanticsNode) -> Any?) {
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        val root = (activity.get().window.decorView.rootView as android.view.ViewGroup)
        fun find(view: android.view.View): androidx.compose.ui.platform.ViewRootForTest? = view as? androidx.compose.ui.platform.ViewRootForTest
            ?: (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        action(all(find(root)!!.semanticsOwner.rootSemanticsNode).first { SemanticsActions.SetText in it.config })
    }
}
