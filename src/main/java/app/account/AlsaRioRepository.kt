/*
 * Holds the API service, the auth store and a coroutine scope that runs on the IO dispatcher.
 */
package app.account

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class AlsaRioRepository(
    private val alsaRioApi: ApiService,
    private val authStore: AuthStore,
) {
    /**
     * SupervisorJob lets one child coroutine fail without cancelling its siblings.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
}
