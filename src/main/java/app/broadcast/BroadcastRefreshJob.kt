/*
 * Polls the broadcast endpoint until the calling coroutine is cancelled, turning each response
 * into domain BroadcastInfo values that are written to the view model's broadcasts flow.
 */
package app.broadcast

import com.alsario.tvv3.domain.model.BroadcastInfo
import com.alsario.tvv3.domain.model.BroadcastLevel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * The refresh loop body: every [BROADCAST_REFRESH_INTERVAL_MS] fetches the `android_tv` broadcasts
 * and overwrites [BroadcastViewModel.broadcasts]. A failed request keeps the previous list; an
 * unsuccessful response or a missing body replaces it with an empty list.
 */
suspend fun runBroadcastRefresh(vm: BroadcastViewModel) {
    // The loop only stops through cancellation, which is seen here once per cycle or thrown out of
    // delay while waiting.
    while (currentCoroutineContext().isActive) {
        runCatching {
            val response = vm.api.getBroadcasts("android_tv")
            // takeIf gives null for a non-2xx response, so orEmpty maps both that case and a null
            // body to an empty list, which then clears the shown broadcasts.
            response.takeIf { it.isSuccessful }?.body().orEmpty()
        }.onSuccess { fetched ->
            vm.broadcasts.value =
                fetched.map { dto ->
                    BroadcastInfo(
                        id = dto.id,
                        title = dto.title,
                        message = dto.message,
                        level = BroadcastLevel.fromApi(dto.level),
                    )
                }
        }
        // The wait follows every attempt, successful or not, so a failing endpoint is retried only
        // once per interval.
        delay(BROADCAST_REFRESH_INTERVAL_MS)
    }
}

/** The refresh loop as the launch block that starts it: runs [runBroadcastRefresh] for [vm]. */
class BroadcastRefreshJob(
    private val vm: BroadcastViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = runBroadcastRefresh(vm)
}
