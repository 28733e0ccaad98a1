package app.kids

import com.alsario.tvv3.domain.model.MetaPreview

/**
 * UI state for the Kids Mode screen.
 */
data class KidsUiState(
    val isLoading: Boolean,
    val failed: Boolean,
    val groups: List<KidsGroupRailUi>,
    /** Selected group, or null when none is selected. */
    val selectedGroup: String?,
    val groupItems: List<MetaPreview>,
    val groupLoading: Boolean,
    val groupLoadingMore: Boolean,
    val groupHasMore: Boolean,
    val groupError: Boolean,
)
