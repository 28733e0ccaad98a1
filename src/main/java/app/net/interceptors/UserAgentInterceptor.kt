package app.net.interceptors

import com.selvemex.tv.core.security.DynamicUserAgentManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the User-Agent that the backend issued at sign-in (held by DynamicUserAgentManager). Until
 * one is known the request keeps the client's default User-Agent.
 */
class UserAgentInterceptor(
    private val userAgentManager: DynamicUserAgentManager
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val userAgent = userAgentManager.getUserAgent()?.takeIf { it.isNotBlank() }
            ?: return chain.proceed(request)
        return chain.proceed(request.newBuilder().header("User-Agent", userAgent).build())
    }
}
