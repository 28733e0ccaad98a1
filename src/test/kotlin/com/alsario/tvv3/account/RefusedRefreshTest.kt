package com.alsario.tvv3.account

import android.app.Application
import com.alsario.tvv3.V3StackTest
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A 401 whose refresh the backend refuses ends the session: the API client's AuthInterceptor signs out. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RefusedRefreshTest : V3StackTest<Application>() {
    private fun post(path: String, header: String, value: String) = OkHttpClient().newCall(
        Request.Builder().url(stack.server.baseUrl + path).header(header, value).post(ByteArray(0).toRequestBody()).build()
    ).execute().use { assertEquals(200, it.code) }

    @Test
    fun aRefusedRefreshSignsOut() = runIdling {
        stack.signIn("alice", "alice-pass-1")
        // Elsewhere the refresh token is used up and every session of alice's ended.
        val rotated = OkHttpClient().newCall(Request.Builder().url(stack.server.baseUrl + "auth/refresh")
            .header("x-refresh-token", stack.authManager.readSecret("refresh_token")!!).post(ByteArray(0).toRequestBody()).build())
            .execute().use { Regex("\"token\":\"([^\"]+)\"").find(it.body!!.string())!!.groupValues[1] }
        post("auth/logout", "Authorization", "Bearer $rotated")

        assertEquals(401, stack.api.getUserProfile().code())
        // The session flow reads signed out once the background sign-out has run.
        withTimeout(10_000) { while (stack.authManager.localRepository.first().accessToken != null) delay(100) }
        Unit
    }
}
