/*
 * The live-stream reconnect attempts of one player (PlayerViewModel2.retryWindow): how many came
 * close together and when the last one was made (elapsedRealtime). PlayerErrors locks on it to
 * read and update both at once.
 */
package app.player2

class RetryWindow {
    var attempts: Int = 0
    var lastAttemptAt: Long = 0L
}
