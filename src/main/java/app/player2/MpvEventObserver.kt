/*
 * Listens to mpv events and turns an end-of-file event into the owning MpvPlayer's onEndFile
 * callback, after filtering out redirects and one end-file the player asked to skip. It clears the
 * player's loaded flag before the callback runs.
 */
package app.player2

import `is`.xyz.mpv.MPV
import `is`.xyz.mpv.MPVNode

class MpvEventObserver(
    private val player: MpvPlayer
) : MPV.EventObserver {

    override fun eventProperty(property: String) = Unit

    override fun eventProperty(property: String, value: Long) = Unit

    override fun eventProperty(property: String, value: Double) = Unit

    override fun eventProperty(property: String, value: Boolean) = Unit

    override fun eventProperty(property: String, value: String) = Unit

    override fun eventProperty(property: String, value: MPVNode) = Unit

    override fun event(eventId: Int, node: MPVNode) {
        // 7 is MPV_EVENT_END_FILE
        if (eventId == 7) {
            val reason = try {
                node.get("reason")?.asString()
            } catch (e: Throwable) {
                null
            }
            // A redirect neither clears isFileLoaded nor uses up skipNextEndFile.
            if (reason == "redirect") return
            // One end-file may be marked to be ignored.
            if (player.skipNextEndFile) {
                player.skipNextEndFile = false
                return
            }
            player.isFileLoaded = false
            player.onEndFile?.invoke()
        }
    }
}
