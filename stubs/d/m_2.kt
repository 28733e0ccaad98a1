/*
 * Stands in for a merged coroutine body under a shortened name (a LaunchedEffect's block), with
 * only the kind its caller builds: kind 3 (the trailer view's) sets the trailer player's video
 * scaling, cropped to fill or fitted.
 */
package d

import androidx.media3.common.C
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope

@Suppress("UNUSED_PARAMETER")
class m_2(private val player: ExoPlayer?, private val cropToFill: Boolean, completion: Any?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        player?.videoScalingMode =
            if (cropToFill) C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING else C.VIDEO_SCALING_MODE_SCALE_TO_FIT
    }
}
