package auth.connection

/** Revocation detail. */
data class RevokeInfo(
    val reason: String?,
    val retryAfterSeconds: Long?,
    val until: String?,
)
