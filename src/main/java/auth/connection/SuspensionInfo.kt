package auth.connection

/** Suspension detail. */
data class SuspensionInfo(
    val code: String,
    val until: String?,
)
