/*
 * Holds screen state for a section's rails, and its defaults describe a load in progress.
 */
package app.catalog.ui2

data class SectionRailsUiState(
    val section: String = "",
    val isLoading: Boolean = true,
    val failed: Boolean = false,
    val heroItems: List<Any> = emptyList(),
    val rails: List<Any> = emptyList()
) {
    fun isEmpty(): Boolean = !isLoading && !failed && heroItems.isEmpty() && rails.isEmpty()
}
