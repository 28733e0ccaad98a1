/*
 * The navigation arguments the v3 player screen was opened with, as PlayerViewModel2 parses them
 * from its SavedStateHandle (in the order of the player route's placeholders), with the helpers
 * that read one argument and build the DRM configuration from the drm* arguments.
 */
package app.player2

import androidx.lifecycle.SavedStateHandle
import com.alsario.tvv3.domain.model.Subtitle

data class PlayerArgs(
    val streamUrl: String,
    val title: String,
    val streamName: String?,
    val year: String?,
    val headers: String?,
    val contentId: String?,
    val contentType: String?,
    val contentName: String?,
    val poster: String?,
    val backdrop: String?,
    val logo: String?,
    val videoId: String?,
    val season: Int?,
    val episode: Int?,
    val episodeTitle: String?,
    val bingeGroup: String?,
    val filename: String?,
    val videoHash: String?,
    val videoSize: Long?,
    val startFromBeginning: Boolean,
    val addonName: String?,
    val addonLogo: String?,
    val streamDescription: String?,
    val contentLanguage: String?,
    val drmType: String?,
    val drmLicense: String?,
    val drmHeaders: String?,
    val drmKeysJson: String?,
    val drmKeysHex: String?,
    val externalSubtitles: List<Subtitle>,
    val showOverlay: Boolean,
)

/** One optional string argument: a missing or blank value reads as null. */
fun readArg(savedStateHandle: SavedStateHandle, key: String): String? =
    savedStateHandle.get<String>(key)?.takeIf { !it.isBlank() }

/**
 * The DRM configuration of the drm* arguments, or null when none of type, license URL or keys is
 * given (a plain stream).
 */
fun buildDrmConfig(
    drmType: String?,
    drmLicense: String?,
    drmHeaders: Map<String, String>?,
    drmKeysJson: String?,
    drmKeysHex: String?,
): PlayerDrmConfiguration? {
    if (drmType.isNullOrBlank() && drmLicense.isNullOrBlank() && drmKeysJson.isNullOrBlank() && drmKeysHex.isNullOrBlank()) {
        return null
    }
    return PlayerDrmConfiguration(
        drmType?.trim()?.takeIf { it.isNotEmpty() },
        drmLicense?.trim()?.takeIf { it.isNotEmpty() },
        drmHeaders,
        drmKeysJson?.trim()?.takeIf { it.isNotEmpty() },
        drmKeysHex?.trim()?.takeIf { it.isNotEmpty() },
    )
}
