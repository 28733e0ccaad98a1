package app.home

import android.app.Application
import android.os.Looper
import android.view.KeyEvent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.focus.FocusRequester
import app.catalog3.HeroCarousel
import com.alsario.tvv3.domain.model.ContentType
import com.alsario.tvv3.domain.model.MetaPreview
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.composeTexts

/**
 * The home hero carousel (HeroCarouselKt) drawn by real Compose: the focused carousel shows the
 * first title with its year and rating, D-pad right moves to the next slide, Enter opens the
 * slide on screen, and the focused carousel reports each slide it shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HeroCarouselRenderTest {
    private val items = listOf(
        MetaPreview(id = "1", type = ContentType.SERIES, name = "River Lights", releaseInfo = "2010-2015", imdbRating = 7.84f),
        MetaPreview(id = "2", type = ContentType.MOVIE, name = "Night Harbor", releaseInfo = "TBA"),
    )

    @Test
    fun dpadMovesBetweenSlidesAndEnterOpensTheShownOne() {
        val opened = mutableListOf<Int>()
        val activity = focusedCarousel(onItemClick = { opened += it })

        var texts = texts(activity)
        assertTrue(texts.toString(), "River Lights" in texts && "2010" in texts && "7.8" in texts)
        assertFalse(texts.toString(), "Night Harbor" in texts)

        press(activity, KeyEvent.KEYCODE_DPAD_RIGHT)
        texts = texts(activity)
        assertTrue(texts.toString(), "Night Harbor" in texts && "TBA" in texts)
        assertFalse(texts.toString(), "River Lights" in texts)

        press(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals(listOf(1), opened)
    }

    @Test
    fun focusReportsTheShownSlideAndEachOneMovedTo() {
        val shown = mutableListOf<Int>()
        val activity = focusedCarousel(onItemLongClick = { shown += it })
        assertEquals(listOf(0), shown)

        press(activity, KeyEvent.KEYCODE_DPAD_RIGHT)
        assertEquals(listOf(0, 1), shown)
    }

    /** The carousel over [items] in a new activity, focused and settled. */
    private fun focusedCarousel(onItemClick: (Int) -> Unit = {}, onItemLongClick: (Int) -> Unit = {}): ComponentActivity {
        val focus = FocusRequester()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            HeroCarousel(items, onItemClick = onItemClick, onItemLongClick = onItemLongClick, focusRequester = focus)
            LaunchedEffect(Unit) { focus.requestFocus() }
        }
        settle()
        return activity
    }

    private fun press(activity: ComponentActivity, code: Int) {
        activity.window.decorView.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
        activity.window.decorView.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
        settle()
    }

    // Long enough for the 300 ms cross-fade, short of the 8 s automatic advance.
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    private fun texts(activity: ComponentActivity) = composeTexts(activity)
}
