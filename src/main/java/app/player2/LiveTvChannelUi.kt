/*
 * Holds one live-TV channel ready for display: its identity, artwork, stream URL with request
 * headers and optional DRM configuration, EPG and catch-up data, and offline, radio and
 * premium-lock flags.
 */
package app.player2

/**
 * Live-TV channel as shown in the UI.
 */
data class LiveTvChannelUi(
    val id: String,
    val title: String,
    val description: String?,
    val imageUrl: String?,
    val backdropUrl: String?,
    val streamUrl: String?,
    val channelNumber: Int?,
    val channelCategory: String?,
    val epgChannelId: String?,
    val headers: Map<String, String>,
    val drmConfiguration: PlayerDrmConfiguration?,
    val catchupDays: Int,
    val isOffline: Boolean,
    val offlineMessage: String?,
    val offlineUntil: String?,
    val isRadio: Boolean,
    val premiumLocked: Boolean,
) {
    /**
     * Replaces the generated toString so that it prints the name AlsaRioLiveTvChannelUi while still
     * listing every property in declaration order.
     */
    override fun toString(): String =
        "AlsaRioLiveTvChannelUi(id=$id, title=$title, description=$description, imageUrl=$imageUrl, " +
            "backdropUrl=$backdropUrl, streamUrl=$streamUrl, channelNumber=$channelNumber, " +
            "channelCategory=$channelCategory, epgChannelId=$epgChannelId, headers=$headers, " +
            "drmConfiguration=$drmConfiguration, catchupDays=$catchupDays, isOffline=$isOffline, " +
            "offlineMessage=$offlineMessage, offlineUntil=$offlineUntil, isRadio=$isRadio, " +
            "premiumLocked=$premiumLocked)"
}
