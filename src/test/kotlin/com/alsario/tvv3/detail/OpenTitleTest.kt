package com.alsario.tvv3.detail

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.alsario.tvv3.AlsaRioApplication
import com.alsario.tvv3.FakeAndroidKeyStore
import com.alsario.tvv3.V3ScreenDriver
import com.alsario.tvv3.V3Stack
import kotlinx.coroutines.runBlocking
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Opening a title from home (home's card → the detail route → DetailViewModel → the backend's content and cast), then its streams. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AlsaRioApplication::class)
class OpenTitleTest {
    @Test
    fun opensATitleFromHome() {
        val app: AlsaRioApplication = ApplicationProvider.getApplicationContext()
        V3Stack(app).use { stack ->
            runBlocking { stack.signIn("alice", "alice-pass-1", app.alsaRioAuthStore) }
            V3ScreenDriver().use { screen ->
                screen.waitFor("home") { texts -> texts.takeIf { "River Lights" in it } }
                click(screen, "River Lights")
                // The cast line and the overview heading show on the detail screen only.
                screen.waitFor("the detail of River Lights") { texts ->
                    texts.takeIf { "Ana Ruiz, Tom Weller" in it && "Overview" in it && "A ferry pilot keeps a town lit." in it && "Play" in it }
                }
                // Play goes on to the title's stream picker (route 6), which lists its streams from the backend.
                click(screen, "Play")
                screen.waitFor("the streams of River Lights", 120) { texts -> texts.takeIf { "SelveMex" in it } }
            }
        }
    }

    /** Clicks the first clickable node (in the merged tree) that shows or describes [text]: a card carries its poster's description. */
    private fun click(screen: V3ScreenDriver, text: String) {
        fun root(view: View): ViewRootForTest? = when (view) {
            is ViewRootForTest -> view
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { root(view.getChildAt(it)) }
            else -> null
        }
        fun find(node: SemanticsNode): SemanticsNode? {
            val shown = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
            return if (text in shown && node.config.getOrNull(SemanticsActions.OnClick) != null) node
            else node.children.firstNotNullOfOrNull(::find)
        }
        val node = find(root(screen.activity.get().window.decorView)!!.semanticsOwner.rootSemanticsNode)
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun pointAtTheStandIn() {
            V3Stack.port
            FakeAndroidKeyStore.install()
        }
    }
}
