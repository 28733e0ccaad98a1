/*
 * Parses a downloaded subtitle file into its timed lines: the tree's SRT/WebVTT parser, which tells
 * the two formats apart by their content (the url is not needed for it).
 */
package app.player2

import com.selvemex.tv.presentation.player.SubtitleCue
import subtitles.SubtitleParser

object SubtitleParser2 {
    fun parse(raw: String, url: String): List<SubtitleCue> = SubtitleParser.parse(raw)
}
