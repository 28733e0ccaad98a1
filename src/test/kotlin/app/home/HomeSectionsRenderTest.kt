package app.home

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.account.AppRepository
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
 * The v3 home sections (HomeSections.HomeContent, replayed through its compiled-form restart
 * lambda RowLayoutAction) drawn by real Compose with the home layout the signed-in user gets from
 * the stand-in backend through AppRepository: the hero banners' row and the news row with its title.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeSectionsRenderTest : V3StackTest<Application>() {
    @Test
    fun homeShowsTheBackendsBannersAndNews() {
        val home = runBlocking {
            val login = stack.api.login(LoginRequest("alice", "alice-pass-1", "tv-device-1")).body()!!
            stack.authManager.saveLogin(login, "alice", "tv-device-1", null)
            AppRepository(stack.api, stack.profileManager).loadCatalog("en", true)
        }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val content = RowLayoutAction(
            home.hero, emptyList<Any>(), 0, home.news, home.news.count { !it.isRead },
            {}, {}, {}, {}, 24f, TextStyle.Default, Modifier, 0, 0,
        )
        activity.setContent { content.invoke(currentComposer, 0) }
        shadowOf(Looper.getMainLooper()).idle()

        val texts = texts(activity)
        assertTrue(texts.toString(), texts.any { "River Lights" in it })
        assertTrue(texts.toString(), "News" in texts)
        assertEquals(texts.toString(), "1", texts[texts.indexOf("News") + 1])
        assertTrue(texts.toString(), texts.any { "New channels added" in it })
    }

    private fun texts(activity: ComponentActivity) = composeTexts(activity)
}
