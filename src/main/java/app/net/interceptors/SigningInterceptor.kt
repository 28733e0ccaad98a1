package app.net.interceptors

import okhttp3.Interceptor
import okhttp3.Response

/**
 * The first interceptor of both API clients (DecryptionInterceptor in the client setup). The code
 * names no response encoding or signature scheme (no header, key or algorithm appears anywhere in
 * the program), so there is nothing to undo: bodies are handed on exactly as the server sent them.
 */
class SigningInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
