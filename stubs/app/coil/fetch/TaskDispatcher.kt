/*
 * Stands in for src/main/java/app/coil/fetch/TaskDispatcher.kt, which stays off the build: sixteen
 * lambda bodies merged from library internals (Coil's GIF decoder and painter, androidsvg's renderer
 * state, Compose node invalidation, Retrofit's call adapter) under 38 names that exist nowhere. This
 * program constructs only its kinds 6 and 7, the lazy initializers of ApiClientHolder and
 * UpdateChecker; they are carried here as written there, handing on to OkHttp and Retrofit.
 */
package app.coil.fetch

import app.account.ApiService
import app.account.AuthInterceptor
import app.update.ApiClientHolder
import app.update.UpdateChecker
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient

/** Runs one small deferred task, chosen by [caseId], on [payload]. */
class TaskDispatcher(@JvmField val caseId: Int, @JvmField val payload: Any?) : () -> Any {
    override fun invoke(): Any = when (caseId) {
        // The held client is left as it is; only the copy loses its certificate pinner.
        6 -> (payload as ApiClientHolder).okHttpClient.newBuilder().certificatePinner(CertificatePinner.DEFAULT).build()
        // The API on a copy of the Retrofit instance whose client has no pinner. The interceptor
        // filter of the original (a predicate that exists nowhere) is read as dropping the auth
        // interceptor, so an unverified connection carries no credentials.
        7 -> {
            val retrofit = (payload as UpdateChecker).alsaRioRetrofit
            val okHttpClient = (retrofit.callFactory() as OkHttpClient).newBuilder().certificatePinner(CertificatePinner.DEFAULT).build()
            val modifiedCert = okHttpClient.newBuilder()
            modifiedCert.interceptors().removeAll { it is AuthInterceptor }
            val client = modifiedCert.build()
            retrofit.newBuilder().client(client).build().create(ApiService::class.java)
        }
        else -> throw IllegalArgumentException("TaskDispatcher kind $caseId is not built in this program")
    }
}
