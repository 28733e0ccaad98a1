// Stands in for androidx.media3.exoplayer.drm.DrmSessionManagerProvider under its shortened name
// C0.t_2, whose get(MediaItem) the code overrides as j(item); Media3 calls get, which hands on to j.
package C0

import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.drm.DrmSessionManager
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider

interface t_2 : DrmSessionManagerProvider {
    fun j(item: p0.x): s_2

    override fun get(mediaItem: MediaItem): DrmSessionManager = j(mediaItem)
}
