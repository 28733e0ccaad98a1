/*
 * Hands the one DRM session manager built for a source to a Media3 media source factory: every
 * MediaItem gets that manager. kind tells the three places that install it apart (0 the subtitle
 * path, 1 the ClearKey DASH path, 2 the default factory).
 */
package app.player2

import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.drm.DrmSessionManager
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider

class DrmManagerProvider(
    val drmSessionManager: DrmSessionManager,
    val kind: Int,
) : DrmSessionManagerProvider {
    override fun get(mediaItem: MediaItem): DrmSessionManager = drmSessionManager
}
