/*
 * Joins the subtitles a reload fetched with the external ones the player was opened with: the
 * opened ones first, then fetched tracks whose id is not already present.
 */
package app.player2

import com.alsario.tvv3.domain.model.Subtitle

object SubtitleMerger {
    @JvmStatic
    fun merge(source: PlayerViewModel, fetched: List<*>): ArrayList<Subtitle> {
        val merged = ArrayList<Subtitle>(source.playerController.externalSubtitles)
        val ids = merged.mapTo(HashSet()) { it.id }
        for (item in fetched) {
            val subtitle = item as Subtitle
            if (ids.add(subtitle.id)) merged.add(subtitle)
        }
        return merged
    }
}
