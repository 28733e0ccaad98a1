/*
 * Fills a lazy grid with one CatalogGridItem per preview, then optionally adds one trailing
 * CatalogGridFooter cell. The grid calls invoke with its LazyGridScope, and every constructor
 * argument is forwarded unchanged to the item and footer composables.
 */
package app.layout

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import com.alsario.tvv3.domain.model.MetaPreview
import settings.GridSettings

internal class CatalogGridContent(
  private val items: List<MetaPreview>,
  private val hasHeader: Boolean,
  private val expanded: Boolean,
  private val spanCount: Int,
  private val listState: FocusRequester,
  private val scrollState: FocusRequester,
  private val itemContent: GridSettings,
  private val footerContent: @Composable () -> Unit,
  private val onSelect: (MetaPreview) -> Unit,
  private val selectedKeys: Set<String>,
  private val hiddenKeys: Set<String>,
  private val catalogKey: PosterCardStyle,
  private val onLoadMore: () -> Unit,
  private val pageState: MutableState<Int>,
) : (LazyGridScope) -> Unit {
  override fun invoke(scope: LazyGridScope) {
    // Keys combine apiType and id, so the same id under two types stays distinct. Duplicate pairs
    // in items would clash as grid keys.
    scope.items(items, key = { "${it.apiType}:${it.id}" }) { item ->
      CatalogGridItem(
        item,
        expanded,
        spanCount,
        listState,
        scrollState,
        itemContent,
        footerContent,
        onSelect,
        selectedKeys,
        hiddenKeys,
      )
    }
    // The footer cell, which receives onLoadMore and pageState, is added only when hasHeader is
    // true.
    if (hasHeader) {
      scope.item {
        CatalogGridFooter(
          items,
          expanded,
          spanCount,
          listState,
          scrollState,
          catalogKey,
          itemContent,
          onSelect,
          onLoadMore,
          pageState,
        )
      }
    }
  }
}
