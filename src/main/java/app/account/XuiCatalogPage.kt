/*
 * One page of catalog previews, plus a hasMore flag for paging.
 */
package app.account

data class XuiCatalogPage(
    val items: List<MetaPreviewDto>,
    val hasMore: Boolean,
)
