/*
 * One title's TMDB data as MediaDetailsBundleLoader gathers it: details, credits, images and the
 * age rating picked for the language (each null when its request gave nothing).
 */
package app.media

import com.alsario.tvv3.data.remote.api.TmdbCreditsResponse
import com.alsario.tvv3.data.remote.api.TmdbDetailsResponse
import com.alsario.tvv3.data.remote.api.TmdbImagesResponse

data class TmdbDetailsBundle(
    val details: TmdbDetailsResponse?,
    val credits: TmdbCreditsResponse?,
    val images: TmdbImagesResponse?,
    val rating: String?,
)
