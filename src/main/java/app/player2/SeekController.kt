/*
 * What a seek bar tells after it has stored a new position in its state: update refreshes the
 * controller from that state (the argument is not read by the seek bar's callers, which pass null).
 */
package app.player2

fun interface SeekController {
    fun update(position: Any?)
}
