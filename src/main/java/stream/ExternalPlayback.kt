/*
 * A stream waiting for the user to confirm playing it outside the app: its URL (null when the
 * stream has none to hand over), title and extras (request headers and the like) for the outside
 * player.
 */
package stream

data class ExternalPlayback(
    val url: String?,
    val title: String?,
    val extras: Map<String, String>?,
)
