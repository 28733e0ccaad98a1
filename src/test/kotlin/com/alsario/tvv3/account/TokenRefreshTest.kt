package com.alsario.tvv3.account

import android.app.Application
import com.alsario.tvv3.V3StackTest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A 401 mid-session (the backend no longer knows the access token): the API client's AuthInterceptor refreshes
 * through AuthApi.refreshAuthToken with the stored refresh token and retries.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TokenRefreshTest : V3StackTest<Application>() {
    /** The backend drops alice's access tokens (as when they expire). */
    private fun endServerSession(token: String) {
        val logout = Request.Builder().url(stack.server.baseUrl + "auth/logout").header("Authorization", "Bearer $token")
            .post(ByteArray(0).toRequestBody()).build()
        assertEquals(200, OkHttpClient().newCall(logout).execute().use { it.code })
    }

    @Test
    fun aStaleTokenIsRefreshedAndTheCallRetried() = runBlocking {
        stack.signIn("alice", "alice-pass-1")
        val old = stack.authManager.state.accessToken!!
        endServerSession(old)

        assertEquals(200, stack.api.getUserProfile().code())
        assertNotEquals(old, stack.authManager.localRepository.first().accessToken)
    }
}
