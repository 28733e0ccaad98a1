/*
 * Builds the rows of a lazy list as a function object. Each call adds seven items in a fixed
 * order: DelayedItemContent, five SubtitleStyleItems rows and DialogContent. All rows share the
 * same options map and callbacks.
 */
package app.player2

import androidx.compose.foundation.lazy.LazyListScope
import com.alsario.tvv3.data.local.SubtitleStyleSettings

class LazyColumnContent(
    private val options: Map<String, SubtitleCandidate>,
    private val sizeBytes: Int,
    private val onUpdate: () -> Unit,
    private val onClear: (String) -> Unit,
    private val onAction: (SubtitleStyleEvent) -> Unit,
    private val lastMovedTime: Int,
    private val subtitleName: SubtitleStyleSettings,
) : (LazyListScope) -> Unit {

    /**
     * Because the class implements (LazyListScope) -> Unit, an instance can be passed wherever a
     * list content lambda is expected. The items have no keys, so each one is identified only by
     * its position.
     */
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item {
            DelayedItemContent(options, sizeBytes, onUpdate, onClear, onAction, lastMovedTime)
        }
        lazyListScope.item {
            // The last argument, 0 through 4, is the only thing that tells the five style rows
            // apart.
            SubtitleStyleItems(subtitleName, onUpdate, options, onClear, onAction, 0)
        }
        lazyListScope.item {
            SubtitleStyleItems(subtitleName, onUpdate, options, onClear, onAction, 1)
        }
        lazyListScope.item {
            SubtitleStyleItems(subtitleName, onUpdate, options, onClear, onAction, 2)
        }
        lazyListScope.item {
            SubtitleStyleItems(subtitleName, onUpdate, options, onClear, onAction, 3)
        }
        lazyListScope.item {
            SubtitleStyleItems(subtitleName, onUpdate, options, onClear, onAction, 4)
        }
        lazyListScope.item {
            DialogContent(options, sizeBytes, onUpdate, onClear, onAction)
        }
    }
}
