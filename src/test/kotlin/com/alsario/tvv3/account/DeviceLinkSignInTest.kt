package com.alsario.tvv3.account

import android.app.Application
import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.account.BrandingRepository
import app.account.DeviceIdentity
import app.account.DeviceLinkViewModel
import app.account.LogoutCoordinator
import app.player.SecureSessionManager
import app.profile.ProfileKeyGenerator
import app.push.PushRegistrar
import app.security.EncryptedSecretStore
import app.session.VpnTunnelManager
import com.selvemex.contract.LoginRequest
import com.alsario.tvv3.V3StackTest
import com.alsario.tvv3.data.local.EpisodeSyncer
import com.alsario.tvv3.data.local.LibraryItemStore
import com.alsario.tvv3.data.local.LibraryRepository
import com.alsario.tvv3.data.local.SettingsRepository
import java.time.Duration
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Sign-in with a code (route 29): DeviceLinkViewModel, built as the DI graph builds it (SwitchingProvider2
 * case for the view model, SwitchingProvider cases 84, 85), asks the stand-in backend for a link, the
 * code is approved the way the user's phone would, and the view model's poll saves the session.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceLinkSignInTest : V3StackTest<Application>() {
    /** Runs the main looper (and its delayed polls) until [done] holds. */
    private fun pumpUntil(what: String, done: () -> Boolean) {
        repeat(120) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out waiting: $what")
    }

    private fun viewModel(identity: DeviceIdentity): DeviceLinkViewModel {
        val profiles = stack.profileManager
        val logout = LogoutCoordinator(
            stack.authManager, SecureSessionManager(stack.api, VpnTunnelManager(app, stack.api)), stack.watchProgressRepository,
            stack.watchProgressPreferences, EpisodeSyncer(stack.dataStoreProvider, profiles), profiles, ProfileKeyGenerator(),
            PushRegistrar(app, stack.api, stack.authManager, identity, profiles), LibraryItemStore(stack.dataStoreProvider, profiles),
            LibraryRepository(stack.dataStoreProvider, profiles),
        )
        val branding = BrandingRepository(app, stack.api, SettingsRepository(stack.dataStoreProvider, profiles, EncryptedSecretStore(app)))
        return DeviceLinkViewModel(stack.api, stack.authManager, logout, identity, app, branding)
    }

    @Test
    fun anApprovedCodeSignsTheDeviceIn() = runBlocking {
        val identity = DeviceIdentity(app)
        val viewModel = viewModel(identity)

        pumpUntil("a link request") { viewModel.formStateFlow.value.codeRequestToken.isNotBlank() }
        val code = viewModel.formStateFlow.value.shortDeviceCode
        assertEquals("the screen shows this device's code", identity.getLinkCode(), code)
        assertTrue(!viewModel.session.value.hasAccessToken)

        // Alice confirms the code on her phone.
        val approve = Request.Builder().url(stack.server.baseUrl + "device-links/$code/approve")
            .post("""{"username":"alice","password":"alice-pass-1"}""".toRequestBody("application/json".toMediaType())).build()
        assertEquals(200, OkHttpClient().newCall(approve).execute().use { it.code })

        pumpUntil("the linked session") { viewModel.formStateFlow.value.codeStatus == "linked" && viewModel.session.value.hasDeviceToken }
        val session = stack.authManager.localRepository.first()
        assertEquals(101L to true, session.userId to session.hasAccessToken)
        assertEquals(identity.getDeviceId() to identity.deviceModelName(), session.deviceId to session.deviceName)
        assertTrue("the device is on alice's list",
            stack.api.getUserDevices().body()!!.devices!!.any { it.deviceId == identity.getDeviceId() })
    }

    /** A v3 sign-in sends its device under the backend's names (device_id), and a refused one shows the backend's message. */
    @Test
    fun aSignInRegistersTheSentDeviceAndARefusalShowsTheMessage() = runBlocking {
        val viewModel = viewModel(DeviceIdentity(app))
        viewModel.setEmail("alice")
        viewModel.setPassword("wrong")
        viewModel.signIn()
        pumpUntil("the refusal") { viewModel.formStateFlow.value.error != null }
        assertEquals("Invalid username or password", viewModel.formStateFlow.value.error)

        val reply = stack.api.login(LoginRequest("alice", "alice-pass-1", "tv-7", "Lounge TV"))
        assertEquals("the backend linked the device the sign-in named", true, reply.body()!!.deviceRegistered)
    }

    /** The password form's sign-in keeps the account's session (AuthManager.saveLogin) under this device and the typed name. */
    @Test
    fun aPasswordSignInKeepsTheSession() = runBlocking {
        val identity = DeviceIdentity(app)
        val viewModel = viewModel(identity)
        viewModel.setEmail("alice")
        viewModel.setPassword("alice-pass-1")
        viewModel.setDeviceName("Den TV")
        viewModel.signIn()
        pumpUntil("the session") { viewModel.session.value.hasAccessToken }
        val session = stack.authManager.localRepository.first()
        assertEquals(Triple(101L, identity.getDeviceId(), "Den TV"), Triple(session.userId, session.deviceId, session.deviceName))
        // Left running, the signed-in view model would go on calling the next test's stand-in with this one's tokens.
        viewModel.viewModelScope.coroutineContext.cancelChildren()
    }
}
