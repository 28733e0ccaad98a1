package mapping

import androidx.datastore.preferences.core.Preferences
import com.selvemex.tv.data.local.datastore.TokenManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A cold view of the token store that emits one stored token per preferences snapshot, chosen by
 * [kind]: 0 the access token, 1 the device token, 2 the refresh token (the same numbering as
 * PreferencesMappingCollector). A missing token is emitted as null.
 */
class TokenFlow(
    private val upstream: Flow<Preferences>,
    private val kind: Int,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        val key = when (kind) {
            0 -> TokenManager.ACCESS_TOKEN_KEY
            1 -> TokenManager.DEVICE_TOKEN_KEY
            2 -> TokenManager.REFRESH_TOKEN_KEY
            else -> throw IllegalArgumentException("Unknown token kind $kind")
        }
        upstream.collect { collector.emit(it[key]) }
    }
}
