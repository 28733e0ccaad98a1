/*
 * Screen state: a loading flag plus the ordered, display-ready catalog rows.
 */
package catalog.order

data class CatalogOrderUiState(
    val isLoading: Boolean,
    val items: List<CatalogOrderItem>
)
