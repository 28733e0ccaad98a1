/*
 * Turns a chosen video id into one call to actions.r, filling the other arguments from the
 * captured Meta and the season and episode numbers. branch only selects the final boolean.
 */
package app.detail

import com.alsario.tvv3.domain.model.Meta

class StreamActionHandler(
    @JvmField val actions: ke.f_2,
    @JvmField val meta: Meta,
    @JvmField val seasonNumber: String?,
    @JvmField val episodeNumber: String?,
    @JvmField val branch: Int,
) : ke.k_2 {
    /**
     * arg must be a String; otherwise the cast throws ClassCastException before actions.r is
     * called.
     */
    override fun invoke(arg: Any?): Any? {
        val videoId = arg as String
        // Branches 0 and 1 make the same call with false as the last argument. Every other value,
        // negative ones included, falls to else and passes true. All other arguments, including
        // the four nulls, are identical in every arm.
        when (branch) {
            0 -> {
                actions.r(
                    videoId,
                    meta.playbackContentType,
                    meta.id,
                    meta.name,
                    meta.poster,
                    meta.backdropUrl,
                    meta.logo,
                    null,
                    null,
                    null,
                    seasonNumber,
                    episodeNumber,
                    null,
                    meta.language,
                    false
                )
            }
            1 -> {
                actions.r(
                    videoId,
                    meta.playbackContentType,
                    meta.id,
                    meta.name,
                    meta.poster,
                    meta.backdropUrl,
                    meta.logo,
                    null,
                    null,
                    null,
                    seasonNumber,
                    episodeNumber,
                    null,
                    meta.language,
                    false
                )
            }
            else -> {
                actions.r(
                    videoId,
                    meta.playbackContentType,
                    meta.id,
                    meta.name,
                    meta.poster,
                    meta.backdropUrl,
                    meta.logo,
                    null,
                    null,
                    null,
                    seasonNumber,
                    episodeNumber,
                    null,
                    meta.language,
                    true
                )
            }
        }
        // Whatever actions.r returns is ignored, and vd.r_2.a is returned in every branch.
        return vd.r_2.a
    }
}
