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

/** Opening a title from home (home's click → the detail route → DetailViewModel → the backend's content). */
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
                screen.waitFor("the detail of River Lights") { texts ->
                    texts.takeIf { "A ferry pilot keeps a town lit." in it && "Ana Ruiz, Tom Weller" in it && "Play" in it }
                }
            }
        }
    }

    /** Clicks the first clickable node that shows [text] (itself or one of its ancestors). */
    private fun click(screen: V3ScreenDriver, text: String) {
        fun root(view: View): ViewRootForTest? = when (view) {
            is ViewRootForTest -> view
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { root(view.getChildAt(it)) }
            else -> null
        }
        fun find(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true &&
                node.config.getOrNull(SemanticsActions.OnClick) != null) node
            else node.children.firstNotNullOfOrNull(::find)
        // The merged tree: a clickable card carries the texts of its content.
        val node = find(root(screen.activity.get().window.decorView)!!.semanticsOwner.rootSemanticsNode)
            ?: return screen.activity.get().run {
                // TV cards take the remote's centre key on the focused item (home focuses its first title).
                dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_DPAD_CENTER))
                dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_DPAD_CENTER))
                Unit
            }
        node.config[SemanticsActions.OnClick].action!!.invoke()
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
