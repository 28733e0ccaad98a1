package app.broadcast

import android.content.pm.PackageInfo
import android.view.KeyEvent
import androidx.datastore.preferences.core.edit
import com.alsario.tvv3.AlsaRioApplication
import com.alsario.tvv3.V3ScreenDriver
import com.alsario.tvv3.V3StackTest
import com.alsario.tvv3.data.local.broadcastDismissDataStore
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.selvemex.tv.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * From the program's start: the main screen draws the backend's broadcast for this TV over its
 * content (MainScreenLambda → BroadcastComposables.BroadcastList), and its dismiss button takes it
 * away (CallbackAction → BroadcastDismissTask → the dismissed ids the list leaves out).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AlsaRioApplication::class)
class BroadcastListTest : V3StackTest<AlsaRioApplication>() {
    @Test
    fun theBackendsBroadcastShowsAtStartAndIsDismissed() {
        // The dismissed ids live in a process-wide store: start and end without any.
        runIdling { app.broadcastDismissDataStore.edit { it.clear() } }
        try {
            runIdling { stack.signIn("alice", "alice-pass-1", app.alsaRioAuthStore) }
            V3ScreenDriver().use { screen ->
                screen.waitFor("the broadcast") { texts -> texts.takeIf { "Maintenance tonight" in it && "River Lights" in it } }
                screen.clickDescribed(app.getString(R.string.broadcast_dismiss_content_description))
                screen.waitFor("home without the broadcast") { texts -> texts.takeIf { "Maintenance tonight" !in it && "River Lights" in it } }
            }
        } finally {
            runIdling { app.broadcastDismissDataStore.edit { it.clear() } }
        }
    }

    /**
     * With a hooking tool installed (and the backend's policy blocking hooking), the launch check's blocked screen covers the
     * program: the broadcast fetched at the start is not drawn over it.
     */
    @Test
    fun theBlockedScreenShowsNoBroadcastOverIt() {
        runIdling { app.broadcastDismissDataStore.edit { it.clear() } }
        stack.server.uiConfig.addProperty("app_security_block_hooking", true)
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "re.frida.server" })
        runIdling { stack.signIn("alice", "alice-pass-1", app.alsaRioAuthStore) }
        V3ScreenDriver().use { screen ->
            // The incident is reported after the check found the threat, well after the start fetched the broadcasts.
            val texts = screen.waitFor("the blocked screen, its incident reported") { texts ->
                texts.takeIf { app.getString(R.string.app_security_hooking_title) in it && stack.server.securityIncidents.isNotEmpty() }
            }
            assertEquals(listOf(app.getString(R.string.app_security_hooking_title), app.getString(R.string.app_security_hooking_message),
                app.getString(R.string.app_security_blocked_policy), app.getString(R.string.common_exit)), texts)
        }
    }

    /** On the remote: Right from home's search entry reaches the broadcast's dismiss button, and Center dismisses it. */
    @Test
    fun theRemoteDismissesTheBroadcast() {
        runIdling { app.broadcastDismissDataStore.edit { it.clear() } }
        try {
            runIdling { stack.signIn("alice", "alice-pass-1", app.alsaRioAuthStore) }
            V3ScreenDriver().use { screen ->
                screen.waitFor("the broadcast") { texts -> texts.takeIf { "Maintenance tonight" in it && "River Lights" in it } }
                val dismiss = app.getString(R.string.broadcast_dismiss_content_description)
                var presses = 0
                while (screen.focusedDescription() != dismiss && presses++ < 3) screen.pressKey(KeyEvent.KEYCODE_DPAD_RIGHT)
                screen.pressKey(KeyEvent.KEYCODE_DPAD_CENTER)
                screen.waitFor("home without the broadcast") { texts -> texts.takeIf { "Maintenance tonight" !in it && "River Lights" in it } }
            }
        } finally {
            runIdling { app.broadcastDismissDataStore.edit { it.clear() } }
        }
    }

    /**
     * On the remote, with two broadcasts over the pages (a TV's screen): a title's detail opens with Play focused, Down and
     * Up move between its actions, Down goes on to a broadcast's dismiss button and Down from there back onto the page; Back
     * returns home with a card focused, and the D-pad moves on from it.
     */
    @Test
    @Config(qualifiers = "w960dp-h540dp")
    fun theRemoteMovesPastTwoBroadcasts() {
        // This test's own stand-in server: the broadcast it adds goes with it.
        stack.server.seed.getAsJsonArray("broadcasts").add(JsonObject().apply {
            addProperty("id", 29)
            addProperty("title", "Second notice")
            addProperty("message", "A second message.")
            addProperty("level", "info")
            add("platforms", JsonArray().apply { add("android_tv") })
        })
        runIdling { app.broadcastDismissDataStore.edit { it.clear() } }
        try {
            runIdling { stack.signIn("alice", "alice-pass-1", app.alsaRioAuthStore) }
            V3ScreenDriver().use { screen ->
                fun focused() = screen.focusedText() ?: screen.focusedDescription()
                val dismiss = app.getString(R.string.broadcast_dismiss_content_description)
                screen.waitFor("home and both broadcasts") { texts -> texts.takeIf { "Maintenance tonight" in it && "Second notice" in it && "River Lights" in it } }
                // Down from the search entry: the hero's button, then the rows' cards.
                var presses = 0
                while (screen.focusedDescription() != "River Lights" && presses++ < 5) screen.pressKey(KeyEvent.KEYCODE_DPAD_DOWN)
                screen.pressKey(KeyEvent.KEYCODE_DPAD_RIGHT)
                assertEquals("Mountain Code", focused())
                screen.pressKey(KeyEvent.KEYCODE_DPAD_CENTER)
                // The page asks for its first focus once its hero is laid out, a frame or two after it shows.
                screen.waitFor("the detail of Mountain Code, Play focused") { texts -> texts.takeIf { "Buy · 4.99 EUR" in it && focused() == "Play" } }
                screen.pressKey(KeyEvent.KEYCODE_DPAD_DOWN)
                assertEquals("Buy · 4.99 EUR", focused())
                screen.pressKey(KeyEvent.KEYCODE_DPAD_UP)
                assertEquals("Play", focused())
                presses = 0
                while (focused() != dismiss && presses++ < 3) screen.pressKey(KeyEvent.KEYCODE_DPAD_DOWN)
                assertEquals(dismiss, focused())
                // Down from a dismiss button: the next one, then on from the list back to the page's first action.
                presses = 0
                while (focused() == dismiss && presses++ < 2) screen.pressKey(KeyEvent.KEYCODE_DPAD_DOWN)
                assertEquals("Play", focused())
                screen.pressKey(KeyEvent.KEYCODE_BACK)
                val card = screen.focusedDescription()
                assertTrue("a card focused on home, not $card", card in setOf("River Lights", "Mountain Code"))
                screen.pressKey(KeyEvent.KEYCODE_DPAD_DOWN)
                assertNotEquals("the focus after Down from the card", card, focused())
            }
        } finally {
            runIdling { app.broadcastDismissDataStore.edit { it.clear() } }
        }
    }
}
