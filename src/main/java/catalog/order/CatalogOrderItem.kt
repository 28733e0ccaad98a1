/*
 * Display-ready row with its shown label, disabled flag and whether it may move up or down.
 */
package catalog.order

data class CatalogOrderItem(
    val key: String,
    val disableKey: String,
    val catalogId: String,
    val catalogName: String,
    val addonName: String,
    val typeLabel: String,
    val isDisabled: Boolean,
    val canMoveUp: Boolean,
    val canMoveDown: Boolean
)
