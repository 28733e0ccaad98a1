package com.alsario.tvv3.account

import account.RemoveDeviceTask
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.account.AlsaRioManagedDeviceUi
import app.account.BrandingRepository
import app.account.DeviceIdentity
import app.account.DeviceLinkViewModel
import app.account.LoginUiState
import app.account.LogoutCoordinator
import app.player.SecureSessionManager
import app.profile.ProfileKeyGenerator
import app.push.PushRegistrar
import app.security.EncryptedSecretStore
import app.session.VpnTunnelManager
import com.alsario.tvv3.V3Stack
import com.alsario.tvv3.data.local.EpisodeSyncer
import com.alsario.tvv3.data.local.LibraryItemStore
import com.alsario.tvv3.data.local.LibraryRepository
import com.alsario.tvv3.data.local.SettingsRepository
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The linked-devices job on DeviceLinkViewModel against the stand-in backend: the account's devices
 * are listed, one is removed (RemoveDeviceTask), and a failed removal lands in devicesError. The
 * device-link sign-in itself: DeviceLinkSignInTest.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceLinkViewModelTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /** The session store outlives a test in the shared sandbox: each starts signed out. */
    private val stack = V3Stack(app).also { runBlocking { it.authManager.clearSession() } }

    @After
    fun tearDown() {
        shadowOf(Looper.getMainLooper()).idle()
        stack.close()
    }

    /** The view model as the graph builds it (SwitchingProvider2 case 28 and its providers). */
    private fun viewModel(): DeviceLinkViewModel {
        val identity = DeviceIdentity(app)
        val profiles = stack.profileManager
        val stores = stack.dataStoreProvider
        val logout = LogoutCoordinator(
            stack.authManager, SecureSessionManager(stack.api, VpnTunnelManager(app, stack.api)), stack.watchProgressRepository,
            stack.watchProgressPreferences, EpisodeSyncer(stores, profiles), profiles, ProfileKeyGenerator(),
            PushRegistrar(app, stack.api, stack.authManager, identity, profiles), LibraryItemStore(stores, profiles), LibraryRepository(stores, profiles),
        )
        val branding = BrandingRepository(app, stack.api, SettingsRepository(stores, profiles, EncryptedSecretStore(app)))
        return DeviceLinkViewModel(stack.api, stack.authManager, logout, identity, app, branding)
    }

    /** Runs the main looper (viewModelScope's dispatcher and its delays) until [done] holds for the form state. */
    private fun DeviceLinkViewModel.awaitForm(done: (LoginUiState) -> Boolean): LoginUiState {
        val deadline = System.currentTimeMillis() + 15_000
        while (!done(formStateFlow.value)) {
            check(System.currentTimeMillis() < deadline) { "did not get there: ${formStateFlow.value} ${session.value}" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            Thread.sleep(20)
        }
        return formStateFlow.value
    }

    private val LoginUiState.devices get() = deviceLimitDevices.map { it as AlsaRioManagedDeviceUi }

    @Test
    fun linkedDevicesAreListedAndOneIsRemoved() {
        runBlocking { stack.signIn("alice", "alice-pass-1") }
        val viewModel = viewModel()
        // The sign-in linked the device it named; the signed-in session registers this TV as well.
        viewModel.awaitForm { viewModel.session.value.hasDeviceToken }
        viewModel.loadAccountData()
        val listed = viewModel.awaitForm { it.deviceLimitDevices.size == 3 }.devices
        assertEquals(listOf("alice-living-room-tv", "tv-device-1", listed.single { it.isCurrentDevice }.id), listed.map { it.id })

        runBlocking {
            RemoveDeviceTask(viewModel, "alice-living-room-tv", null, 0).invoke(this)
            viewModel.loadUserDevices()
        }
        assertEquals(listOf(false, true), viewModel.formStateFlow.value.devices.map { it.isCurrentDevice })
        assertEquals(null, viewModel.devicesState.value.devicesError)

        // Removing a device the account no longer has fails into devicesError, with the backend's message.
        runBlocking { RemoveDeviceTask(viewModel, "alice-living-room-tv", null, 0).invoke(this) }
        assertEquals("No such device", viewModel.devicesState.value.devicesError)
    }
}
