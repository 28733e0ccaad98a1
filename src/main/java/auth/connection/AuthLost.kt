package auth.connection

import outcome.PlaybackOutcome

/** Session lost. */
data class AuthLost(val code: String?) : PlaybackOutcome()
