/*
 * The player route's navigation string as PlaybackInfoCallback builds it: ChannelPathBuilder's
 * route (each argument URI-encoded), with the external subtitles, one JSON object each (the form
 * the player reads), joined into one JSON array.
 */
package app.download

object PlayerLauncher {
    fun launch(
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
        externalSubtitles: List<String>,
        mask0: Int,
        mask1: Int,
    ): String = ChannelPathBuilder.build(
        streamUrl, title, streamName, year, headers, contentId, contentType, contentName, poster, backdrop, logo,
        videoId, season, episode, episodeTitle, bingeGroup, autoPlayNav, returnToDetailOnBack, returnToHomeOnBack,
        filename, videoHash, videoSize, startFromBeginning, addonName, addonLogo, streamDescription, contentLanguage,
        drmType, drmLicense, drmHeaders, drmKeysJson, drmKeysHex,
        externalSubtitles.takeIf { it.isNotEmpty() }?.joinToString(",", "[", "]"), mask0, mask1,
    )
}
