/*
 * UI state for a package list: it starts out loading, then holds packages or an error message.
 */
package app.settings2

import com.alsario.tvv3.alsario.AlsaRioPackageDto

data class PackagesUiState(
    val isLoading: Boolean = true,
    val packages: List<AlsaRioPackageDto> = emptyList(),
    val errorMessage: String? = null
)
