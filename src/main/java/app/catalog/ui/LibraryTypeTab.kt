/*
 * A tab with a key and label; ALL is a shared instance keyed "__all__".
 */
package app.catalog.ui

data class LibraryTypeTab(
    val key: String,
    val label: String,
) { companion object { val ALL = LibraryTypeTab(key = "__all__", label = "") } }
