package app.account

/** Theme variant offered remotely: key, display label and minimum tier. */
data class RemoteAppThemeUi(
    val key: String,
    val label: String,
    /** Minimum account tier required for this theme. */
    val minTier: String,
)
