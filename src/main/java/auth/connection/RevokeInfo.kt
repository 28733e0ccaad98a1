package auth.connection

/** Revocation detail. */
data class RevokeInfo(
    val reason: String?,
    val retryAfterSeconds: Long?,
    val until: String?,
    /** The content hash the backend names when the revoked item is gone; null when not sent. */
    val infoHash: String? = null,
)
