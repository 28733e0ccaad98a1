package com.alsario.tvv3.account

import app.player.SessionPhase
import com.alsario.tvv3.alsario.SecureSessionTokenDto
import com.alsario.tvv3.AlsaRioApplication
import com.alsario.tvv3.V3ScreenDriver
import com.alsario.tvv3.V3StackTest
import com.selvemex.tv.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The secure session follows the sign-in: the program starts signed out, alice signs in while it runs, and
 * her account's policy (secure session required over WireGuard) gets its session from the backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AlsaRioApplication::class)
class SecureSessionSignInTest : V3StackTest<AlsaRioApplication>() {
    @Test
    fun signingInStartsTheAccountsSecureSession() = V3ScreenDriver().use { screen ->
        screen.waitFor("sign-in", 120) { texts -> texts.takeIf { app.getString(R.string.auth_sign_in_with_code) in it } }
        runBlocking { stack.signIn("alice", "alice-pass-1", app.alsaRioAuthStore) }
        val session = screen.activity.get().secureSessionCoordinator
        screen.waitFor("alice's secure session", 60) { session.state.value.takeIf { it.enforced && it.phase == SessionPhase.Ready } }
        assertNotNull(session.sessionToken)
    }

    /** Restarting a ready session ends the old one on the backend: its token is no longer known there. */
    @Test
    fun reconnectingEndsTheOldSessionOnTheBackend() = V3ScreenDriver().use { screen ->
        screen.waitFor("sign-in", 120) { texts -> texts.takeIf { app.getString(R.string.auth_sign_in_with_code) in it } }
        runIdling { stack.signIn("alice", "alice-pass-1", app.alsaRioAuthStore) }
        val session = screen.activity.get().secureSessionCoordinator
        screen.waitFor("alice's secure session", 60) { session.state.value.takeIf { it.enforced && it.phase == SessionPhase.Ready } }
        val old = session.sessionToken!!

        runIdling { session.connect() }
        assertEquals(SessionPhase.Ready, session.state.value.phase)
        assertNotEquals(old, session.sessionToken)
        val heartbeat = runIdling { session.api.sendSecureSessionHeartbeat(SecureSessionTokenDto(old)) }
        heartbeat.errorBody()?.close()
        assertEquals(404, heartbeat.code())
    }
}
