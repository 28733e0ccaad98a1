package app.profile2

import android.app.Application
import com.alsario.tvv3.V3StackTest
import com.selvemex.contract.LoginRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The profile lock dialog's PIN check (PinVerifyViewModel → ProfileSyncRepository → backend). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PinVerifyViewModelTest : V3StackTest<Application>() {
    @Test
    fun aLockedProfileOpensOnlyWithItsPin() = runBlocking {
        val login = stack.api.login(LoginRequest("alice", "alice-pass-1", "tv-device-1")).body()!!
        stack.authManager.saveLogin(login, "alice", "tv-device-1", null)
        val viewModel = PinVerifyViewModel(stack.profileManager, stack.profileSyncRepository)

        assertTrue("a wrong PIN unlocked the profile", viewModel.verifyPin(1, "0000").isFailure)
        assertTrue(viewModel.verifyPin(1, "4321").isSuccess)
    }
}
