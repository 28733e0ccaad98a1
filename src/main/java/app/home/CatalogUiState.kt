/*
 * The v3 home screen's state, as HomeViewModel2 publishes it through homeState: the
 * continue-watching shelf (in-progress items and next-up entries), the catalog rows, the layout
 * in use, the loading flags, the poster card measures, the content limit, the GRID layout's rows
 * and the items whose library toggle is running, and the layout's hero banners, extras and row
 * counts. The folder detail
 * screen shows a folder through the same state (FolderDetailUiState.followLayoutHomeState).
 */
package app.home

import app.account.HeroBannerUi
import com.alsario.tvv3.domain.model.CatalogRow
import com.alsario.tvv3.domain.model.HomeLayout

data class CatalogUiState(
    val items: List<ContinueItem> = emptyList(),
    val rows: List<CatalogRow> = emptyList(),
    val layoutMode: HomeLayout = HomeLayout.CLASSIC,
    val isLoading: Boolean = true,
    val loadingRowKeys: Set<String> = emptySet(),
    val posterWidth: Float = 126f,
    val posterHeight: Float = 189f,
    val posterCornerRadius: Float = 8f,
    val contentLimit: Int? = null,
    // the GRID layout's rows, rebuilt from the catalog rows
    val gridRows: List<Any?> = emptyList(),
    // the items whose library toggle is still running
    val pendingLibraryIds: Set<String> = emptySet(),
    // the home layout's hero banners and extra entries, its row count and the rows not loaded yet
    val heroItems: List<HeroBannerUi> = emptyList(),
    val extras: List<Any?> = emptyList(),
    val rowCount: Int = 0,
    val pendingRowCount: Int = 0,
    // the "type:id" keys whose details were asked for once already (ActionRunner kind 3)
    val requestedKeys: Set<String> = emptySet(),
    // whether catalog headers add the catalog's type label ("Top - Series")
    val showTypeLabel: Boolean = false,
)
