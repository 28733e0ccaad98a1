/*
 * Acts as a one-argument function whose behaviour is fixed by an action code. It either overlays
 * full Meta details onto a MetaPreview or tests whether a live TV channel's id is in a captured
 * set.
 */
package app.catalog6

import app.player2.LiveTvChannelUi
import com.alsario.tvv3.domain.model.Meta
import com.alsario.tvv3.domain.model.MetaPreview

class MetaPreviewMerger(
    private val action: Int,
    private val captured: Any,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (action) {
            ACTION_MAP_META -> {
                val meta = captured as Meta
                val preview = p1 as MetaPreview
                // Blank strings, nulls and an empty genre list from meta fall back to the
                // preview's value; imdbRating falls back only on null.
                preview.copy(
                    name = meta.name.ifBlank { null } ?: preview.name,
                    background = meta.background?.ifBlank { null } ?: preview.background,
                    logo = meta.logo?.ifBlank { null } ?: preview.logo,
                    description = meta.description?.ifBlank { null } ?: preview.description,
                    releaseInfo = meta.releaseInfo?.ifBlank { null } ?: preview.releaseInfo,
                    imdbRating = meta.imdbRating ?: preview.imdbRating,
                    genres = meta.genres.ifEmpty { null } ?: preview.genres,
                )
            }
            else -> {
                val liveIds = captured as HashSet<String>
                val item = p1 as LiveTvChannelUi
                item.id in liveIds
            }
        }
    }

    companion object {
        const val ACTION_MAP_META = 0
    }
}
