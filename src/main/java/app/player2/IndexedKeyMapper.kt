/*
 * Maps items to keys, with kind choosing the mapping. Kind 0 takes a map entry and returns the
 * position of its key within items. Every other kind treats its argument as an index into items
 * and returns a name, a code or an ARGB int taken from that element.
 */
package app.player2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.alsario.tvv3.data.local.AspectMode
import com.alsario.tvv3.data.local.DisplayOption
import com.alsario.tvv3.data.local.NextEpisodeThresholdMode
import com.alsario.tvv3.data.local.PlaybackOption
import com.alsario.tvv3.data.local.PlayerEngine
import com.alsario.tvv3.data.local.StreamQuality
import com.alsario.tvv3.data.local.SubtitleLanguage

internal class IndexedKeyMapper(
    private val kind: Int,
    private val items: List<Any>
) : Function1<Any, Any> {
    override fun invoke(item: Any): Any {
        return when (kind) {
            0 -> {
                val ref = item as Map.Entry<String, Any?>
                // A key absent from items gets Int.MAX_VALUE, so it sorts after all listed keys.
                // With items [a, b], key b gives 1 and key z gives Int.MAX_VALUE.
                items.indexOf(ref.key).takeIf { it >= 0 } ?: Int.MAX_VALUE
            }
            1 -> ((items[item as Int] as Pair<*, *>).second as AspectMode).name
            // Any numeric second value is truncated to Int before being turned into text.
            2 -> ((items[item as Int] as Pair<*, *>).second as Number).toInt().toString()
            3 -> ((items[item as Int] as Pair<*, *>).second as DisplayOption).name
            4 -> ((items[item as Int] as Pair<*, *>).second as StreamQuality).name
            5 -> ((items[item as Int] as Pair<*, *>).second as NextEpisodeThresholdMode).name
            6 -> (items[item as Int] as SubtitleLanguage).code
            7 -> (items[item as Int] as Color).toArgb()
            8 -> ((items[item as Int] as Pair<*, *>).second as PlayerEngine).name
            else -> {
                // Every kind not matched above lands here, and the pair's second value must then
                // be a PlaybackOption.
                val second = (items[item as Int] as Pair<*, *>).second as PlaybackOption
                second.name
            }
        }
    }
}
