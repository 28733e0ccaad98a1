/*
 * Holds one user channel list entry for display; toString prints a prefixed class name.
 */
package app.player2

data class UserChannelListEntryUi(
    val mediaContentId: Long,
    val title: String,
    val imageUrl: String?,
) {
    override fun toString(): String =
        "AlsaRioUserChannelListEntryUi(mediaContentId=$mediaContentId, title=$title, imageUrl=$imageUrl)"
}
