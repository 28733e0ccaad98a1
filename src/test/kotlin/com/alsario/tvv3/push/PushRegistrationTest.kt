package com.alsario.tvv3.push

import android.os.Looper
import com.alsario.tvv3.AlsaRioApplication
import com.alsario.tvv3.V3StackTest
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The start's push registration with the backend's push config on: PushRegistrar sets Firebase up
 * from the config and reaches FirebaseMessaging through the manifest's component registrars. Under
 * Robolectric the token fetch cannot reach Google, so registration ends without a token.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AlsaRioApplication::class)
class PushRegistrationTest : V3StackTest<AlsaRioApplication>() {

    @Test
    fun registrationWithPushOnEndsWithoutTokenInsteadOfThrowing() {
        runBlocking { stack.signIn("alice", "alice-pass-1", app.alsaRioAuthStore) }
        stack.server.pushConfig!!.addProperty("enabled", true)
        try {
            // What AlsaRioApplication.onCreate launches at start; the token task calls back on the main looper.
            val registration = app.pushRegistrar.scope.async { app.pushRegistrar.register() }
            val deadline = System.currentTimeMillis() + 60_000
            while (!registration.isCompleted && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            assertTrue("registration ended", registration.isCompleted)
            runBlocking { registration.await() }
            assertEquals("selvemex-stand-in", FirebaseApp.getInstance().options.projectId)
            assertNull("no token reached the backend", stack.server.pushTokens[101L])
        } finally {
            FirebaseApp.getApps(app).forEach { it.delete() }
        }
    }
}
