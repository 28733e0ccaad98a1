package app.account

/**
 * Holds one app language's code, display label and sort position for the UI.
 */
data class AppLanguageUi(
    val code: String,
    val label: String,
    val sortOrder: Int
)
