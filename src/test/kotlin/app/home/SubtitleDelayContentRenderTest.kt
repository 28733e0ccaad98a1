package app.home

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.composeTexts

/**
 * The v3 player's subtitle-delay row (compiled form, b1.u_2 composer) composed by the real Compose
 * runtime in an activity: its label comes from the string resources and its value is signed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SubtitleDelayContentRenderTest {

    @Test
    fun delayRowShowsLabelAndSignedValue() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The runtime hands the row its composer through the project's composable lambda (j1.e_2).
        val row = j1.e_2(0x5d1a7, SubtitleDelayContent(250, 1), true)
        activity.setContent { row.invoke(null, currentComposer, 0) }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("Delay", "+250ms"), texts(activity))
    }

    private fun texts(activity: ComponentActivity) = composeTexts(activity)
}
