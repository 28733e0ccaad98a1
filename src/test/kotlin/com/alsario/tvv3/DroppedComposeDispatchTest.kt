package com.alsario.tvv3

import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.concurrent.thread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.junit.runners.model.Statement
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowPausedLooper

/**
 * A v3 screen test after one whose work dispatched onto Compose's main dispatcher (one for the whole sandbox) after that
 * test's last idle, which the reset between the two tests dropped: the program's start still reaches home.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AlsaRioApplication::class)
class DroppedComposeDispatchTest : V3StackTest<AlsaRioApplication>() {
    /** Before this test's own set-up: an earlier test's late dispatch, from another thread, then the reset between tests. */
    @get:Rule
    val earlierTestsLateWork = TestRule { base, _ ->
        object : Statement() {
            override fun evaluate() {
                val main = AndroidUiDispatcher.Main
                thread { CoroutineScope(main).launch {} }.join()
                ShadowPausedLooper.resetLoopers()
                base.evaluate()
            }
        }
    }

    @Test
    fun theStartStillReachesHome() {
        runBlocking { stack.signIn("alice", "alice-pass-1", app.alsaRioAuthStore) }
        V3ScreenDriver().use { screen -> screen.waitFor("home") { texts -> texts.takeIf { "River Lights" in it } } }
    }
}
