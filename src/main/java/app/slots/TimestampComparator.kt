/*
 * Merged predicates over recorded times, selected by kind. Kind 5 matches stream-restart times
 * (elapsedRealtime values) older than one minute before `reference`, so the player drops them and
 * counts only the restarts of the last minute.
 */
package app.slots

class TimestampComparator(val reference: Long, val kind: Int) : (Long) -> Boolean {
    override fun invoke(time: Long): Boolean = when (kind) {
        5 -> reference - time > 60_000L
        else -> false
    }
}
