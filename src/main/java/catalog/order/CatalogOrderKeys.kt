/*
 * The key a catalog row is ordered, labelled and switched off under: addon, type and catalog id
 * (the form the home rows are keyed by, HomeViewModel2.rowKey).
 */
package catalog.order

fun catalogOrderKey(addonId: String, type: String, catalogId: String): String = "${addonId}_${type}_${catalogId}"
