/*
 * Holds an OkHttp client and a lazy value built with TaskDispatcher.
 */
package app.update

import app.coil.fetch.TaskDispatcher
import okhttp3.OkHttpClient

class ApiClientHolder(val okHttpClient: OkHttpClient) {
    val lazyValue: Lazy<Any> =
        lazy(TaskDispatcher(6, this))
}
