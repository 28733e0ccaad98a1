/*
 * Overlay step chosen by [kind]. Kind 3 presents a house fullscreen placement once its delay has
 * passed (SuspendTask kind 22).
 */
package overlays

import ads.AdViewModel
import com.alsario.tvv3.domain.model.AdPlacement
import kotlinx.coroutines.CoroutineScope

class OverlayTask(
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
    @JvmField val value: Any?,
    @JvmField val continuation: Any?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            3 -> (owner as AdViewModel).present(value as AdPlacement, null)
            else -> throw IllegalStateException("OverlayTask kind $kind")
        }
    }
}
