/*
 * Immutable snapshot of the live TV overlay: channels with their categories and selected filter,
 * favorites, program guide entries with current and next maps, a clock offset, loading and error.
 */
package app.player2

data class LiveTvOverlayUiState(
        val channels: List<LiveTvChannelUi>,
        val categories: List<String>,
        val selectedCategory: String?,
        val favorites: Set<String>,
        val epgData: Map<String, List<ProgramItem>>,
        val nowMap: Map<String, ProgramItem>,
        val nextMap: Map<String, ProgramItem>,
        val epgClockOffsetSeconds: Long,
        val isImmersiveEnabled: Boolean,
        val isLoading: Boolean,
        val error: String?
)
