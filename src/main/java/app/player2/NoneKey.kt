/*
 * The "no track" option of a track list (ActionCallback's kind 12 maps it to -1).
 */
package app.player2

object NoneKey : CacheKey() {
    override fun getKey(): String = "none"

    override fun toString(): String = "None"
}
