package com.selvemex.tv.presentation

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.device.EmulatorDetector
import app.i18n.ErrorMessages
import com.selvemex.tv.IptvStack
import com.selvemex.tv.data.repository.AuthRepositoryImpl
import com.selvemex.tv.domain.model.Result
import com.selvemex.tv.domain.usecase.auth.LoginUserUseCase
import com.selvemex.tv.presentation.screens.auth.UserLoginUiState
import com.selvemex.tv.presentation.screens.auth.UserLoginViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import timber.log.Timber

/**
 * Username/password sign-in as the login screen drives it: UserLoginViewModel through
 * LoginUserUseCase and AuthRepositoryImpl, over the program's network stack, against the stand-in
 * backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserLoginViewModelAgainstStubServerTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val stack = IptvStack(app)
    private val auth = AuthRepositoryImpl(stack.api, stack.tokenManager, EmulatorDetector(app), stack.userPreferencesManager, stack.userAgentManager, stack.backendConfig)

    @After
    fun tearDown() = stack.close()

    /** Runs the main looper (viewModelScope's dispatcher) until the login attempt has finished. */
    private fun UserLoginViewModel.awaitIdle(): UserLoginUiState {
        val deadline = System.currentTimeMillis() + 15_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            if (!uiState.value.isLoading) return uiState.value
            Thread.sleep(20)
        } while (System.currentTimeMillis() < deadline)
        throw AssertionError("login did not finish: ${uiState.value}")
    }

    @Test
    fun signInThroughTheLoginScreenViewModel() {
        val viewModel = UserLoginViewModel(app, LoginUserUseCase(auth), ErrorMessages)

        viewModel.updateUsername("alice")
        viewModel.updatePassword("not-her-password")
        viewModel.login()
        val refused = viewModel.awaitIdle()
        assertFalse(refused.isLoginSuccessful)
        assertNotNull(refused.error)
        assertEquals(null, runBlocking { stack.tokenManager.getTokenFlow().first() })

        viewModel.updatePassword("alice-pass-1")
        assertEquals(null, viewModel.uiState.value.error)
        viewModel.login()
        val signedIn = viewModel.awaitIdle()
        assertTrue(signedIn.isLoginSuccessful)
        assertEquals(null, signedIn.error)
        assertTrue(runBlocking { stack.tokenManager.getTokenFlow().first() }!!.isNotBlank())
        assertEquals("selvemex-stub/alice", stack.userAgentManager.getUserAgent())
    }

    @Test
    fun aRefusedSignInGivesTheServersReasonWhileErrorsAreLogged() {
        val tree = Timber.DebugTree()
        Timber.plant(tree)
        try {
            val refused = runBlocking { auth.login("alice", "not-her-password", false) }
            assertEquals("Invalid credentials", (refused as Result.Error).exception.message)
        } finally {
            Timber.uproot(tree)
        }
    }
}
