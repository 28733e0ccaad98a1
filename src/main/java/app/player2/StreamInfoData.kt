package app.player2

/**
 * Stream technical details: addon info, file metadata and video/audio/subtitle details.
 */
data class StreamInfoData(
    val addonName: String?,
    val addonLogo: String?,
    val streamName: String?,
    val streamDescription: String?,
    val filename: String?,
    val fileSize: Long?,
    val videoCodec: String?,
    val videoWidth: Int?,
    val videoHeight: Int?,
    val videoFrameRate: Float?,
    val videoBitrate: Int?,
    val audioCodec: String?,
    val audioChannels: String?,
    val audioSampleRate: Int?,
    val audioLanguage: String?,
    val subtitleName: String?,
    val subtitleCodec: String?,
    val subtitleLanguage: String?,
    val subtitleSource: String?,
) {
    /** Both the video and the audio track of the stream are known. */
    val isComplete: Boolean
        get() = videoCodec != null && audioCodec != null
}
