package app.net.interceptors

import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Tells the backend the device language (Accept-Language from the current default Locale, read
 * per request so a language switch applies at once). A header the caller set stays as it is.
 */
class AcceptLanguageInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.header("Accept-Language") != null) return chain.proceed(request)
        val tag = Locale.getDefault().toLanguageTag().takeIf { it.isNotBlank() && it != "und" }
            ?: return chain.proceed(request)
        return chain.proceed(request.newBuilder().header("Accept-Language", tag).build())
    }
}
