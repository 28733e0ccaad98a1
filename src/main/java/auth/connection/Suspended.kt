/*
 * Wraps SuspensionInfo as a PlaybackOutcome carrying suspension code and end.
 */
package auth.connection

import outcome.PlaybackOutcome

data class Suspended(val info: SuspensionInfo) : PlaybackOutcome()
