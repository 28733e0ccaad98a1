/*
 * UI state for a package list: it starts out loading, then holds packages or an error message.
 */
package app.settings2

data class PackagesUiState(
    val isLoading: Boolean = true,
    val packages: List<ApiPackage> = emptyList(),
    val errorMessage: String? = null
)
