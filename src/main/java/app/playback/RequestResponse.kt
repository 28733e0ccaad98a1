/*
 * Result of an HTTP request: success flag, status code and text, URL and body.
 */
package app.playback

data class RequestResponse(
    val ok: Boolean,
    val status: Int,
    val statusText: String,
    val url: String,
    val body: String
)
