/*
 * Immutable snapshot of the folder detail screen: the folder, layout flags, the tabs with the
 * selected index, loading state and per-movie watched flags.
 */
package app.catalog6

import app.home.CatalogUiState
import com.alsario.tvv3.domain.model.CollectionFolder
import com.alsario.tvv3.domain.model.FolderViewMode
import com.alsario.tvv3.domain.model.HomeLayout

/**
 * Both folder and collectionTitle are nullable.
 */
data class FolderDetailUiState(
    val folder: CollectionFolder?,
    val collectionTitle: String?,
    val viewMode: FolderViewMode,
    val homeLayout: HomeLayout,
    val modernLandscapePostersEnabled: Boolean,
    val modernHeroFullScreenBackdropEnabled: Boolean,
    val tabs: List<FolderDetailTab>,
    val selectedTabIndex: Int,
    val isLoading: Boolean,
    val followLayoutHomeState: CatalogUiState?,
    val movieWatchedStatus: Map<String, Boolean>,
    // ids of the finished items, the folder screen's watched marks
    val watchedIds: Set<String> = emptySet(),
)
