/*
 * Immutable snapshot of the hero area's backdrop, preview and trailer playback flags. As a data
 * class, two snapshots with equal fields compare equal.
 */
package app.home

internal data class ModernHeroSceneState(
    val heroBackdrop: String?,
    val preview: HeroPreview?,
    val enrichmentActive: Boolean,
    val shouldPlayTrailer: Boolean,
    val trailerFirstFrameRendered: Boolean,
    val trailerUrl: String?,
    val trailerAudioUrl: String?,
    val trailerMuted: Boolean,
    val fullScreenBackdrop: Boolean,
)
