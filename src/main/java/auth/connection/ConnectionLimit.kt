/*
 * Wraps ConnectionLimitInfo as a PlaybackOutcome carrying slot counts and holders.
 */
package auth.connection

import outcome.PlaybackOutcome

data class ConnectionLimit(val info: ConnectionLimitInfo) : PlaybackOutcome()
