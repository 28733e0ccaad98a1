/*
 * Carries display branding: an app name with optional logo and splash values.
 */
package app.account

data class AlsaRioBrandingUiState(
    val appName: String,
    @JvmField val logoUrl: String? = null,
    @JvmField val splashLogoUrl: String? = null,
    val splashBackground: String? = null
)

typealias BrandingUiState = AlsaRioBrandingUiState

/** The runtime branding as the screens show it (the same four values). */
fun AlsaRioRuntimeBrandingState.toUiState(): AlsaRioBrandingUiState =
    AlsaRioBrandingUiState(appName, logoUrl, splashLogoUrl, splashBackground)
