package credentials

/**
 * The credentials of the last successful sign-in, held in memory only, so device management can
 * sign in again without asking. Cleared by process death.
 */
object CredentialsStore {
    @Volatile var username: String? = null
    @Volatile var password: String? = null
}
