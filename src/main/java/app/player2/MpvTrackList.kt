/*
 * The tracks mpv lists for the loaded file (its "track-list" property), split by kind. Each entry
 * carries mpv's numeric track id, language, title and codec, whether it was added from an external
 * file (sub-add) with that file's name, and whether mpv has it selected.
 */
package app.player2

import dev.jdtech.mpv.MPVLib

data class MpvTrack(
    val id: Int,
    val type: String,
    val language: String?,
    val title: String?,
    val codec: String?,
    val external: Boolean,
    val externalFilename: String,
    val selected: Boolean,
)

class MpvTrackList(val tracks: List<MpvTrack>) {
    val audio: List<MpvTrack> get() = tracks.filter { it.type == "audio" }
    val subtitles: List<MpvTrack> get() = tracks.filter { it.type == "sub" }
    val video: List<MpvTrack> get() = tracks.filter { it.type == "video" }

    companion object {
        /** Reads track-list/N/... for every track mpv counts; entries without an id are skipped. */
        fun read(): MpvTrackList {
            val count = MPVLib.getPropertyInt("track-list/count") ?: 0
            val tracks = (0 until count).mapNotNull { index ->
                val prefix = "track-list/$index"
                val id = MPVLib.getPropertyInt("$prefix/id") ?: return@mapNotNull null
                MpvTrack(
                    id = id,
                    type = MPVLib.getPropertyString("$prefix/type").orEmpty(),
                    language = MPVLib.getPropertyString("$prefix/lang"),
                    title = MPVLib.getPropertyString("$prefix/title"),
                    codec = MPVLib.getPropertyString("$prefix/codec"),
                    external = MPVLib.getPropertyBoolean("$prefix/external") == true,
                    externalFilename = MPVLib.getPropertyString("$prefix/external-filename").orEmpty(),
                    selected = MPVLib.getPropertyBoolean("$prefix/selected") == true,
                )
            }
            return MpvTrackList(tracks)
        }
    }
}
