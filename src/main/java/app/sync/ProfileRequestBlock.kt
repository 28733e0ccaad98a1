/*
 * The backend request of a profile pull (kind 0: the account's synced profiles), handed to
 * ProfileSyncRepository.callApi, which reads its body or fails with the status.
 */
package app.sync

import com.alsario.tvv3.alsario.AlsaRioSyncedProfileDto
import kotlin.coroutines.Continuation
import retrofit2.Response

class ProfileRequestBlock(
    @JvmField val kind: Int,
    @JvmField val service: ProfileSyncRepository,
    @Suppress("unused") completion: Continuation<*>?,
) {
    suspend fun invoke(): Response<List<AlsaRioSyncedProfileDto>> = service.api.getProfiles()
}
