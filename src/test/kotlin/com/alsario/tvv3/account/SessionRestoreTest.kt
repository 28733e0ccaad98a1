package com.alsario.tvv3.account

import android.app.Application
import app.account.AuthManager
import app.security.EncryptedSecretStore
import com.alsario.tvv3.V3StackTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The next start of a signed-in program: the auth store it makes over the same stores (AuthManager, restoring in the
 * background as it is built) holds the stored session, so the API client signs its calls with it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionRestoreTest : V3StackTest<Application>() {
    @Test
    fun theNextStartSignsItsCallsWithTheStoredSession() {
        runIdling { stack.signIn("alice", "alice-pass-1") }
        val token = stack.authManager.state.accessToken!!
        try {
            val restarted = AuthManager(app, EncryptedSecretStore(app))
            val deadline = System.currentTimeMillis() + 15_000
            while (restarted.state.accessToken == null && System.currentTimeMillis() < deadline) Thread.sleep(20)
            assertEquals(token to "alice", restarted.state.accessToken to restarted.state.userName)
        } finally {
            // The auth store's preferences outlive the test in the shared sandbox.
            runIdling { stack.authManager.clearSession() }
        }
    }
}
