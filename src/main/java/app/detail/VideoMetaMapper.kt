/*
 * Turns a chosen Video into a single onPlay.r call that mixes the video's fields with those of the
 * parent Meta, with caseIndex deciding only the last boolean.
 */
package app.detail

import com.alsario.tvv3.domain.model.Meta
import com.alsario.tvv3.domain.model.Video

class VideoMetaMapper(
    private val onPlay: ke.f_2,
    private val meta: Meta,
    private val caseIndex: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val video = p1 as Video
        // A missing video thumbnail falls back to the meta poster.
        onPlay.r(
            video.id,
            meta.playbackContentType,
            meta.id,
            meta.name,
            video.thumbnail ?: meta.poster,
            meta.backdropUrl,
            meta.logo,
            video.season,
            video.episode,
            video.title,
            null,
            null,
            video.runtime,
            meta.language,
            when (caseIndex) {
                // caseIndex 0 or 1 passes false; any other value, such as 2, passes true.
                0, 1 -> false
                else -> true
            },
        )
        return Unit
    }
}
