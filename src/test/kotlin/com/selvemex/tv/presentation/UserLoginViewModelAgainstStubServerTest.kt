package com.selvemex.tv.presentation

import android.app.Application
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.device.EmulatorDetector
import app.i18n.ErrorMessages
import app.net.interceptors.AcceptLanguageInterceptor
import app.net.interceptors.RetryInterceptor
import app.net.interceptors.SigningInterceptor
import app.net.interceptors.UserAgentInterceptor
import com.google.gson.GsonBuilder
import com.selvemex.tv.BuildConfig
import com.selvemex.tv.core.network.BackendConfig
import com.selvemex.tv.core.security.DynamicUserAgentManager
import com.selvemex.tv.data.local.datastore.TokenManager
import com.selvemex.tv.data.local.datastore.UserPreferencesManager
import com.selvemex.tv.data.remote.api.IPTVApiService
import com.selvemex.tv.data.remote.api.RefreshTokenService
import com.selvemex.tv.data.remote.interceptor.AuthInterceptor
import com.selvemex.tv.data.remote.interceptor.DynamicBaseUrlInterceptor
import com.selvemex.tv.data.repository.AuthRepositoryImpl
import com.selvemex.tv.domain.usecase.auth.LoginUserUseCase
import com.selvemex.tv.presentation.screens.auth.UserLoginUiState
import com.selvemex.tv.presentation.screens.auth.UserLoginViewModel
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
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
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import server.iptv.IptvStubServer

/**
 * Username/password sign-in as the login screen drives it: UserLoginViewModel through
 * LoginUserUseCase and AuthRepositoryImpl, over the program's network stack, against the stand-in
 * backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserLoginViewModelAgainstStubServerTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = IptvStubServer(File("stubs/server/iptv/seed.json")).start()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @After
    fun tearDown() {
        server.close()
    }

    private fun pointAtServer() = runBlocking {
        val job = SupervisorJob()
        val store = PreferenceDataStoreFactory.create(scope = CoroutineScope(Dispatchers.IO + job)) {
            File(app.filesDir, "datastore/backend_config.preferences_pb")
        }
        store.edit {
            it[BackendConfig.BACKEND_IP_KEY] = "127.0.0.1"
            it[BackendConfig.BACKEND_PORT_KEY] = server.port.toString()
        }
        job.cancelAndJoin()
    }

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
        pointAtServer()
        val prefs = PreferenceDataStoreFactory.create(scope = scope) { File(app.filesDir, "datastore/iptv_login.preferences_pb") }
        val tokenManager = TokenManager(prefs)
        val userAgentManager = DynamicUserAgentManager(app, scope)
        val backendConfig = BackendConfig(app)
        val gson = GsonBuilder().setLenient().create()
        fun client(auth: AuthInterceptor?) = OkHttpClient.Builder().apply {
            addInterceptor(SigningInterceptor())
            addInterceptor(RetryInterceptor())
            addInterceptor(DynamicBaseUrlInterceptor(backendConfig))
            addInterceptor(UserAgentInterceptor(userAgentManager))
            addInterceptor(AcceptLanguageInterceptor())
            auth?.let { addInterceptor(it) }
        }.build()
        fun retrofit(client: OkHttpClient) = Retrofit.Builder().baseUrl(BuildConfig.API_BASE_URL)
            .client(client).addConverterFactory(GsonConverterFactory.create(gson)).build()
        val refreshService = retrofit(client(null)).create(RefreshTokenService::class.java)
        val api = retrofit(client(AuthInterceptor(tokenManager, refreshService))).create(IPTVApiService::class.java)
        val auth = AuthRepositoryImpl(api, tokenManager, EmulatorDetector(app), UserPreferencesManager(prefs), userAgentManager, backendConfig)
        val viewModel = UserLoginViewModel(app, LoginUserUseCase(auth), ErrorMessages)

        viewModel.updateUsername("alice")
        viewModel.updatePassword("not-her-password")
        viewModel.login()
        val refused = viewModel.awaitIdle()
        assertFalse(refused.isLoginSuccessful)
        assertNotNull(refused.error)
        assertEquals(null, runBlocking { tokenManager.getTokenFlow().first() })

        viewModel.updatePassword("alice-pass-1")
        assertEquals(null, viewModel.uiState.value.error)
        viewModel.login()
        val signedIn = viewModel.awaitIdle()
        assertTrue(signedIn.isLoginSuccessful)
        assertEquals(null, signedIn.error)
        assertTrue(runBlocking { tokenManager.getTokenFlow().first() }!!.isNotBlank())
        assertEquals("selvemex-stub/alice", userAgentManager.getUserAgent())
    }
}
