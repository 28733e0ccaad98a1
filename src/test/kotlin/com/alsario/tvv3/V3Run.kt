package com.alsario.tvv3

import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Runs the v3 program under Robolectric against the stand-in backend and prints what it shows:
 * the sign-in screen while signed out, then (alice signed in through the backend's login, the
 * program restarted) home, with a screenshot of each under target/v3-run/. Not part of the test
 * suite (the class name matches no test pattern); started by
 * `mvn -B -q test -Dtest=V3Run -Dsurefire.failIfNoSpecifiedTests=false`.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AlsaRioApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class V3Run : V3StackTest<AlsaRioApplication>() {
    @Test
    fun run() {
        println("v3 stand-in backend on 127.0.0.1:${V3Stack.port}")
        fun show(screen: V3ScreenDriver, name: String, texts: List<String>) {
            println("== $name\n" + texts.joinToString("\n") { "  $it" })
            runCatching { screen.screenshot(File("target/v3-run/$name.png")) }
                .onSuccess { println("  (screenshot target/v3-run/$name.png)") }
                .onFailure { println("  (no screenshot: $it)") }
        }
        V3ScreenDriver().use { screen ->
            show(screen, "sign-in", screen.waitFor("the sign-in screen") { texts -> texts.takeIf { it.isNotEmpty() } })
        }
        runBlocking { stack.signIn("alice", "alice-pass-1", app.alsaRioAuthStore) }
        println("== alice signed in through the backend's login; the program starts again")
        V3ScreenDriver().use { screen ->
            show(screen, "home", screen.waitFor("home") { texts -> texts.takeIf { "River Lights" in it } })
        }
    }
}
