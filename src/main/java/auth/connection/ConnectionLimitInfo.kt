package auth.connection

/**
 * Connection-limit detail: the active and allowed slot counts, and
 * [holders], the profiles occupying slots.
 */
data class ConnectionLimitInfo(
    val active: Int?,
    val allowed: Int?,
    val canStop: Boolean,
    val holders: List<ConnectionHolder>,
)
