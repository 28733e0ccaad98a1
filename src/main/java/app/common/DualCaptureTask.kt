/*
 * A suspend block holding a kind and two captured values, run through withContext. Kind 17 is
 * WatchProgressRepository.saveProgress: the entry (first) is kept in the local store of the
 * repository (second), then reported to the backend; the Result carries the entry, or the
 * failure of the report (the local copy stays and goes up with the next sync).
 */
package app.common

import app.sync.WatchProgressRepository
import app.sync.pushRemote
import com.alsario.tvv3.domain.model.WatchProgress
import kotlinx.coroutines.CoroutineScope

class DualCaptureTask(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        17 -> {
            val progress = first as WatchProgress
            val repository = second as WatchProgressRepository
            repository.watchProgressPreferences.saveAll(listOf(progress))
            runCatching { repository.pushRemote(listOf(progress)); progress }
        }
        else -> throw IllegalArgumentException("kind $kind")
    }
}
