/*
 * The subtitle choice that keeps subtitles off; persistSelectedTrack stores it as DISABLED.
 */
package app.player2

object DisabledSelection : LiveTvStreamHelper() {
    override fun toString(): String = "Disabled"
}
