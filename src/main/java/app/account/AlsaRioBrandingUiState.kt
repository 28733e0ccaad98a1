/*
 * Carries display branding: an app name with optional logo and splash values.
 */
package app.account

data class AlsaRioBrandingUiState(
    val appName: String,
    val logoUrl: String?,
    val splashLogoUrl: String?,
    val splashBackground: String?
)
