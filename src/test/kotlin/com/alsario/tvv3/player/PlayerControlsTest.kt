package com.alsario.tvv3.player

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import app.download.ConnectAction
import app.player2.PlaybackControlItem
import app.player2.PlayerViewModel
import app.player2.TrackInfo2
import app.player2.saveProgressThrottled
import app.theme.LocalAppColors
import app.theme.ThemeColors
import app.theme.ThemePalettes
import com.alsario.tvv3.domain.model.AppTheme
import java.time.Duration
import org.robolectric.shadows.ShadowSystemClock
import com.alsario.tvv3.AlsaRioApplication
import com.alsario.tvv3.V3RouteTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The player route answers the remote: Harbour Days' first episode, picked on the stream route, plays with its Spanish
 * subtitle and the controls showing: select on the play button pauses, Left on the seek bar seeks back (previewed on the
 * key's press, done as it comes up), the subtitle and audio buttons open their menus, where a pick selects the track,
 * Back closes a menu and then the controls, and with the controls hidden Left seeks and play/pause pauses, showing them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AlsaRioApplication::class)
class PlayerControlsTest : V3RouteTest() {

    @Test
    fun theRemotePausesSeeksAndPicksSubtitlesAndAudio() = open(ConnectAction.buildPath("6011", "series", "Harbour Days", null,
            null, null, 1, 1, null, null, null, "601", null, null, false, false, false, null, 0)) {
        waitFor("the episode's streams", 120) { texts -> texts.takeIf { "SelveMex" in it } }
        // The picker focuses its first stream as it loads: select plays it.
        waitFor("the first stream focused") { _ -> focusedText()?.takeIf { it == "SelveMex" } }
        pressKey(KeyEvent.KEYCODE_DPAD_CENTER)
        val player = waitFor("the picked stream playing", 60) { _ ->
            playerView(activity.get().window.decorView)?.player?.takeIf { it.playbackState == Player.STATE_READY && it.currentPosition >= 200L }
        }
        val model = ViewModelProvider(navController().currentBackStackEntry!!)[PlayerViewModel::class.java]
        fun state() = model.uiState.value

        // The controls show as the player opens, its play button focused: select pauses.
        assertTrue(texts().containsAll(listOf("Pause", "Subtitles", "Audio")))
        pressKey(KeyEvent.KEYCODE_DPAD_CENTER)
        assertFalse("paused", player.playWhenReady)
        // Up to the seek bar; Left seeks back 10 s (to the start of the 1 s tone) as the key comes up; select plays on.
        pressKey(KeyEvent.KEYCODE_DPAD_UP)
        pressKey(KeyEvent.KEYCODE_DPAD_LEFT)
        assertEquals(0L, player.currentPosition)
        pressKey(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue("playing", player.playWhenReady)

        // Down to the buttons, Right to Subtitles: its menu lists Off and the stream's subtitle (Spanish, from SelveMex),
        // which plays, checked and focused. Up and select switch subtitles off; Down and select pick it again.
        pressKey(KeyEvent.KEYCODE_DPAD_DOWN)
        pressKey(KeyEvent.KEYCODE_DPAD_RIGHT)
        pressKey(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(texts().containsAll(listOf("Off", "Spanish", "SelveMex")))
        // The player applies a pick on its playback thread and only then reports its tracks: each pick is waited for.
        fun textPlaying() = player.currentTracks.groups.any { it.type == C.TRACK_TYPE_TEXT && it.isSelected }
        waitFor("the subtitle playing") { texts -> texts.takeIf { textPlaying() } }
        pressKey(KeyEvent.KEYCODE_DPAD_UP)
        pressKey(KeyEvent.KEYCODE_DPAD_CENTER)
        waitFor("subtitles off") { texts -> texts.takeIf { !textPlaying() } }
        pressKey(KeyEvent.KEYCODE_DPAD_DOWN)
        pressKey(KeyEvent.KEYCODE_DPAD_CENTER)
        waitFor("the subtitle playing again") { texts -> texts.takeIf { textPlaying() } }
        assertEquals("es", state().selectedAddonSubtitle?.lang)

        // Back closes the menu; two along from play, Audio opens the audio menu, where select picks the track and closes it.
        pressKey(KeyEvent.KEYCODE_BACK)
        assertFalse(state().subtitleMenuVisible)
        pressKey(KeyEvent.KEYCODE_DPAD_RIGHT)
        pressKey(KeyEvent.KEYCODE_DPAD_RIGHT)
        pressKey(KeyEvent.KEYCODE_DPAD_CENTER)
        val audio = state().audioTracks.filterIsInstance<TrackInfo2>().first()
        assertTrue(state().audioMenuVisible && audio.label in texts())
        pressKey(KeyEvent.KEYCODE_DPAD_CENTER)
        assertFalse(state().audioMenuVisible)
        waitFor("the audio track selected") { _ -> state().takeIf { it.selectedAudioIndex == audio.index } }

        // Back hides the controls. The tone has played to its end: Left seeks back into it; as it plays, the remote's
        // play/pause key pauses it, and the controls show again.
        pressKey(KeyEvent.KEYCODE_BACK)
        assertFalse(state().controlsVisible)
        waitFor("the tone ended") { texts -> texts.takeIf { player.playbackState == Player.STATE_ENDED } }
        pressKey(KeyEvent.KEYCODE_DPAD_LEFT)
        assertTrue("back into the tone", player.playbackState != Player.STATE_ENDED && player.currentPosition < 1000L)
        waitFor("the tone playing") { texts -> texts.takeIf { player.isPlaying } }
        pressKey(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)
        assertFalse("paused", player.playWhenReady)
        assertTrue(state().controlsVisible && "Play" in texts())
        player.release()
    }

    /**
     * At an episode's end (its progress past the credits threshold) the next-episode prompt shows over the picture with
     * its Play focused; select plays the next episode's stream.
     */
    @Test
    fun theNextEpisodePromptPlaysTheNextEpisode() = open(ConnectAction.buildPath("6011", "series", "Harbour Days", null,
            null, null, 1, 1, null, null, null, "601", null, null, false, false, false, null, 0)) {
        waitFor("the episode's streams", 120) { texts -> texts.takeIf { "SelveMex" in it } }
        click("SelveMex", unmerged = true)
        val model = waitFor("the episode playing, its next one known", 60) { _ ->
            navController().currentBackStackEntry?.takeIf { it.destination.route!!.startsWith("player/") }
                ?.let { ViewModelProvider(it)[PlayerViewModel::class.java] }
                ?.takeIf { it.exoPlayer?.playbackState == Player.STATE_READY && it.uiState.value.nextEpisode != null }
        }
        pressKey(KeyEvent.KEYCODE_BACK)
        // The tone lasts a second, under the position ticker's 1.5 s check: the check is run as the ticker runs it.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        model.playerController.saveProgressThrottled(1000L, 1000L)
        waitFor("the next-episode prompt") { texts -> texts.takeIf { "S1 E2 • Low Tide" in it } }
        pressKey(KeyEvent.KEYCODE_DPAD_CENTER)
        waitFor("the next episode playing", 60) { _ ->
            model.exoPlayer?.currentMediaItem?.localConfiguration?.uri?.toString()?.takeIf { it.endsWith("/media/96012.wav") }
        }
        model.exoPlayer?.release()
    }

    /** Holding select on a control button that has a long-click action runs that action once and no click; a press then clicks. */
    @Test
    fun holdingSelectOnAButtonRunsItsLongClickAlone() {
        var clicks = 0
        var longClicks = 0
        val focus = u1.x()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            CompositionLocalProvider(LocalAppColors provides ThemeColors(ThemePalettes.paletteFor(AppTheme.CRIMSON))) {
                PlaybackControlItem(null, null, "Hold", { clicks++ }, focus, onLongClick = { longClicks++ })
            }
            LaunchedEffect(Unit) { focus.a() }
        }
        fun key(action: Int, repeat: Int) {
            activity.window.decorView.dispatchKeyEvent(KeyEvent(0L, 0L, action, KeyEvent.KEYCODE_DPAD_CENTER, repeat))
            shadowOf(Looper.getMainLooper()).idle()
        }
        shadowOf(Looper.getMainLooper()).idle()
        key(KeyEvent.ACTION_DOWN, 0)
        key(KeyEvent.ACTION_DOWN, 1)
        key(KeyEvent.ACTION_UP, 0)
        assertEquals("long clicks, clicks after the hold", 1 to 0, longClicks to clicks)
        key(KeyEvent.ACTION_DOWN, 0)
        key(KeyEvent.ACTION_UP, 0)
        assertEquals("long clicks, clicks after a press", 1 to 1, longClicks to clicks)
    }

    private fun playerView(view: View): PlayerView? = view as? PlayerView
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { playerView(g.getChildAt(it)) } }
}
