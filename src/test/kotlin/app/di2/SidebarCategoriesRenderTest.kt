package app.di2

import android.app.Application
import android.os.Looper
import android.view.KeyEvent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import app.haze.HazeSourceState
import com.alsario.tvv3.V3StackTest
import com.selvemex.contract.LoginRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.composeTexts

/**
 * The v3 sidebar (drawerContent) drawn by real Compose with the categories the signed-in user gets
 * from the stand-in backend: every category is an entry with its name, and selecting the focused
 * entry with the D-pad hands that entry (its route) on to navigation.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SidebarCategoriesRenderTest : V3StackTest<Application>() {
    @Test
    fun sidebarListsTheBackendsCategoriesAndOpensTheSelectedOne() {
        val categories = runBlocking {
            val login = stack.api.login(LoginRequest("alice", "alice-pass-1", "tv-device-1")).body()!!
            stack.authManager.saveLogin(login, "alice", "tv-device-1", null)
            stack.api.getContentCategories().body()!!
        }
        assertTrue(categories.isNotEmpty())
        val items = categories.map { DrawerItem("dynamic_category/${it.id}", it.name, isAdult = it.isAdult) }
        val requesters = items.associate { it.route to FocusRequester() }
        val opened = mutableListOf<DrawerItem>()

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            drawerContent(
                items, items.first().route, true, 1f, 1f, 1f, false, false, false, HazeSourceState(),
                RoundedCornerShape(0.dp), requesters, {}, { opened += it },
                "Alice", null, null, null, false, {},
            )
        }
        shadowOf(Looper.getMainLooper()).idle()

        val texts = texts(activity)
        categories.forEach { assertTrue(texts.toString(), it.name in texts) }

        val second = items[1.coerceAtMost(items.size - 1)]
        requesters.getValue(second.route).requestFocus()
        shadowOf(Looper.getMainLooper()).idle()
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(second.route), opened.map { it.route })
    }

    private fun texts(activity: ComponentActivity) = composeTexts(activity)
}
