package com.selvemex.tv.presentation

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.device.EmulatorDetector
import com.selvemex.tv.IptvStack
import com.selvemex.tv.data.repository.AuthRepositoryImpl
import com.selvemex.tv.domain.model.Result
import com.selvemex.tv.presentation.screens.splash.SplashUiState
import com.selvemex.tv.presentation.screens.splash.SplashViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The start screen's session check: SplashViewModel reading what a sign-in through
 * AuthRepositoryImpl stored against the stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SplashSessionAgainstStubServerTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val stack = IptvStack(app)
    private val auth = AuthRepositoryImpl(stack.api, stack.tokenManager, EmulatorDetector(app), stack.userPreferencesManager, stack.userAgentManager, stack.backendConfig)

    @After
    fun tearDown() = stack.close()

    private fun splashState(): SplashUiState {
        val viewModel = SplashViewModel(stack.tokenManager, stack.userAgentManager, auth)
        val deadline = System.currentTimeMillis() + 15_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            viewModel.uiState.value.let { if (it.isReady || it.requiresReauthentication) return it }
            Thread.sleep(20)
        } while (System.currentTimeMillis() < deadline)
        throw AssertionError("session check did not finish: ${viewModel.uiState.value}")
    }

    @Test
    fun startGoesToSignInUntilSignedInThenResumesTheSession() {
        assertFalse(splashState().isAuthenticated)

        runBlocking { assertTrue(auth.login("alice", "alice-pass-1", true) is Result.Success) }
        assertTrue(splashState().isAuthenticated)
    }

    @Test
    fun aStoredTokenWithoutItsUserAgentIsClearedAndSignInAskedAgain() {
        runBlocking {
            assertTrue(auth.login("alice", "alice-pass-1", true) is Result.Success)
            // The sign-in stores its User-Agent in the background; cleared once it is stored.
            while (stack.userAgentManager.fetchUserAgentFromServer() == null) delay(10)
            stack.userAgentManager.clear()
        }
        assertTrue(splashState().requiresReauthentication)
        assertNull(runBlocking { stack.tokenManager.getTokenFlow().first() })
    }
}
