package auth.connection

/**
 * A profile holding one of the connection slots.
 */
data class ConnectionHolder(
    val leaseId: Long?,
    val label: String,
    val platform: String?,
    val country: String?,
    val since: String?,
)
