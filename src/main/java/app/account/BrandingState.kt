package app.account

/**
 * Data class representing the current branding configuration for the AlsaRio UI.
 */
data class AlsaRioRuntimeBrandingState(
    val appName: String,
    val logoUrl: String?,
    val splashLogoUrl: String?,
    val splashBackground: String?,
)
