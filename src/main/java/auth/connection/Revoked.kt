/*
 * Wraps RevokeInfo as a PlaybackOutcome carrying revocation reason and timing.
 */
package auth.connection

import outcome.PlaybackOutcome

data class Revoked(val info: RevokeInfo) : PlaybackOutcome()
