package subtitles

import com.selvemex.tv.presentation.player.SubtitleCue

/** Parses SRT and WebVTT text into timed cues for the Compose subtitle overlay. */
object SubtitleParser {
    private val timing = Regex(
        """(?:(\d+):)?(\d{1,2}):(\d{2})[.,](\d{1,3})\s*-->\s*(?:(\d+):)?(\d{1,2}):(\d{2})[.,](\d{1,3})"""
    )
    private val tags = Regex("<[^>]+>|\\{\\\\[^}]*}")

    fun parse(content: String): List<SubtitleCue> {
        val cues = ArrayList<SubtitleCue>()
        val blocks = content.replace("\r\n", "\n").replace('\r', '\n').split(Regex("\n\\s*\n"))
        for (block in blocks) {
            val lines = block.lines()
            val at = lines.indexOfFirst { timing.containsMatchIn(it) }
            if (at < 0) continue
            val m = timing.find(lines[at])!!.groupValues
            val text = lines.drop(at + 1).joinToString("\n") { it.replace(tags, "").trim() }.trim()
            if (text.isNotEmpty()) cues.add(SubtitleCue(millis(m, 1), millis(m, 5), text))
        }
        return cues.sortedBy { it.startMs }
    }

    private fun millis(g: List<String>, from: Int): Long {
        val h = g[from].toLongOrNull() ?: 0L
        val frac = g[from + 3].padEnd(3, '0').toLong()
        return ((h * 60 + g[from + 1].toLong()) * 60 + g[from + 2].toLong()) * 1000 + frac
    }
}

fun parseSubtitleCues(content: String): List<SubtitleCue> = SubtitleParser.parse(content)
