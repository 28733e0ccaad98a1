package app.kids

import com.alsario.tvv3.domain.model.MetaPreview

/**
 * UI state for the Kids Mode screen.
 */
data class KidsUiState(
    val isLoading: Boolean,
    val isLocked: Boolean,
    val rails: List<KidsGroupRailUi>,
    /** Selected group, or null when none is selected. */
    val selectedGroup: String?,
    val items: List<MetaPreview>,
    val isGroupLoading: Boolean,
    val isLoadingMore: Boolean,
    val groupHasMore: Boolean,
    val isError: Boolean,
)
