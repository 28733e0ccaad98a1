/*
 * The player route, "player/{streamUrl}/{title}" with its query arguments (stream, content, episode,
 * navigation, download, addon, DRM and subtitle details). The two trailing Ints are the compiled
 * callers' default masks; the defaults are the same nulls and false, and the overlay flag keeps
 * the route's own default. Header maps travel as a JSON object, as the player reads them.
 */
package app.download

import org.json.JSONObject

object ChannelPathBuilder {
    @Suppress("UNUSED_PARAMETER")
    fun build(
        streamUrl: String,
        title: String,
        streamName: String?,
        year: String?,
        headers: Map<String, String>?,
        contentId: String?,
        contentType: String?,
        contentName: String?,
        poster: String?,
        backdrop: String?,
        logo: String?,
        videoId: String?,
        season: Int?,
        episode: Int?,
        episodeTitle: String?,
        bingeGroup: String?,
        autoPlayNav: Boolean,
        returnToDetailOnBack: Boolean,
        returnToHomeOnBack: Boolean,
        filename: String?,
        videoHash: String?,
        videoSize: Long?,
        startFromBeginning: Boolean,
        addonName: String?,
        addonLogo: String?,
        streamDescription: String?,
        contentLanguage: String?,
        drmType: String?,
        drmLicense: String?,
        drmHeaders: Map<String, String>?,
        drmKeysJson: String?,
        drmKeysHex: String?,
        externalSubtitles: String?,
        mask0: Int,
        mask1: Int,
    ): String =
        RouteQuery("player/" + RouteQuery.segment(streamUrl) + "/" + RouteQuery.segment(title))
            .add("streamName", streamName)
            .add("year", year)
            .add("headers", json(headers))
            .add("contentId", contentId)
            .add("contentType", contentType)
            .add("contentName", contentName)
            .add("poster", poster)
            .add("backdrop", backdrop)
            .add("logo", logo)
            .add("videoId", videoId)
            .add("season", season)
            .add("episode", episode)
            .add("episodeTitle", episodeTitle)
            .add("bingeGroup", bingeGroup)
            .add("autoPlayNav", autoPlayNav)
            .add("returnToDetailOnBack", returnToDetailOnBack)
            .add("returnToHomeOnBack", returnToHomeOnBack)
            .add("filename", filename)
            .add("videoHash", videoHash)
            .add("videoSize", videoSize)
            .add("startFromBeginning", startFromBeginning)
            .add("addonName", addonName)
            .add("addonLogo", addonLogo)
            .add("streamDescription", streamDescription)
            .add("contentLanguage", contentLanguage)
            .add("drmType", drmType)
            .add("drmLicense", drmLicense)
            .add("drmHeaders", json(drmHeaders))
            .add("drmKeysJson", drmKeysJson)
            .add("drmKeysHex", drmKeysHex)
            .add("externalSubtitles", externalSubtitles)
            .toString()

    private fun json(headers: Map<String, String>?): String? =
        if (headers.isNullOrEmpty()) null else JSONObject(headers).toString()
}
