package com.selvemex.tv.presentation

import android.app.Application
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.test.core.app.ApplicationProvider
import app.device.EmulatorDetector
import com.selvemex.tv.IptvStack
import com.selvemex.tv.core.security.DynamicUserAgentManager
import com.selvemex.tv.data.remote.dto.LoginRequestDto
import com.selvemex.tv.data.repository.AuthRepositoryImpl
import com.selvemex.tv.presentation.screens.splash.SplashViewModel
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The start decision after a restart: the stores hold what alice's sign-in against the stand-in
 * left (the session token, the backend's User-Agent), and the User-Agent manager, as in a new
 * process, holds nothing in memory.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SplashRestartAgainstStubServerTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val stack = IptvStack(app)

    @After
    fun tearDown() = stack.close()

    @Test
    fun aSignedInTvResumesItsSessionAfterARestart() {
        val login = runBlocking { stack.api.login(LoginRequestDto("alice", "alice-pass-1")).body()!! }
        runBlocking {
            stack.tokenManager.saveAccessToken(login.token!!)
            val job = SupervisorJob()
            PreferenceDataStoreFactory.create(scope = CoroutineScope(Dispatchers.IO + job)) {
                File(app.filesDir, "datastore/user_agent_prefs.preferences_pb")
            }.edit { it[stringPreferencesKey("dynamic_user_agent")] = login.userAgent!! }
            job.cancelAndJoin()
        }
        val auth = AuthRepositoryImpl(stack.api, stack.tokenManager, EmulatorDetector(app), stack.userPreferencesManager, stack.userAgentManager, stack.backendConfig)
        val viewModel = SplashViewModel(stack.tokenManager, DynamicUserAgentManager(app, stack.scope), auth)
        val deadline = System.currentTimeMillis() + 15_000
        while (viewModel.uiState.value.let { !it.isReady && !it.requiresReauthentication } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(viewModel.uiState.value.toString(), viewModel.uiState.value.isAuthenticated)
    }
}
