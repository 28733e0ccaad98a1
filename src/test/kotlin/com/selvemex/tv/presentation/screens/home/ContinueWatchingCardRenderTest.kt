package com.selvemex.tv.presentation.screens.home

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import com.selvemex.tv.domain.model.ContentItem
import com.selvemex.tv.domain.model.ContentType
import com.selvemex.tv.domain.model.WatchHistoryItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The IPTV home's continue-watching card (HomeScreenKt.ContinueWatchingCard) drawn by real
 * Compose: a card that takes the focus reports itself, which is how the home's hero backdrop
 * follows the row.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContinueWatchingCardRenderTest {
    @Test
    fun aFocusedCardReportsItself() {
        val content = ContentItem(
            id = "7", title = "River Lights", description = null, imageUrl = null, backdropUrl = null,
            genres = emptyList(), type = ContentType.MOVIE, streamUrl = null,
        )
        val item = WatchHistoryItem(contentId = "7", content = content, watchedAt = "", progress = 0.5f, duration = 100L)
        var reported = 0
        val focus = FocusRequester()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            ContinueWatchingCard(item, onClick = {}, onSecondaryClick = { reported++ }, modifier = Modifier.focusRequester(focus))
            LaunchedEffect(Unit) { focus.requestFocus() }
        }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, reported)
    }
}
