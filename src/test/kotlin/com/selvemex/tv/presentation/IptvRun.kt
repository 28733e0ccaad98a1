package com.selvemex.tv.presentation

import androidx.test.core.app.ApplicationProvider
import com.selvemex.tv.IPTVApplication
import com.selvemex.tv.IptvStack
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Runs the IPTV program under Robolectric against the stand-in backend and prints what it shows:
 * the splash, the TV link screen, and home once the code is approved for alice, with a screenshot
 * of each under target/iptv-run/. Not part of the test suite (the class name matches no test
 * pattern); started by
 * `mvn -B -q test -Dtest=IptvRun -Dsurefire.failIfNoSpecifiedTests=false`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class IptvRun {
    @Test
    fun run() {
        val app: IPTVApplication = ApplicationProvider.getApplicationContext()
        IptvStack(app).use { stack ->
            println("IPTV stand-in backend on 127.0.0.1:${stack.server.port}")
            IptvScreenDriver(stack).use { screen ->
                fun show(name: String, texts: List<String>) {
                    println("== $name\n" + texts.joinToString("\n") { "  $it" })
                    runCatching { screen.screenshot(File("target/iptv-run/$name.png")) }
                        .onSuccess { println("  (screenshot target/iptv-run/$name.png)") }
                        .onFailure { println("  (no screenshot: $it)") }
                }
                show("splash", screen.texts())
                val code = screen.linkCode()
                show("link", screen.texts())
                screen.approve(code, "alice", "alice-pass-1")
                println("== the operator approved $code for alice")
                show("home", screen.waitFor("home") { texts -> texts.takeIf { "Vincula esta TV" !in it && it.size > 3 } })
            }
        }
    }
}
