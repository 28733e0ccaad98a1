/*
 * Builds a row's content by calling q with a TrackMenuLambda and then s with a SubtitleItemContent
 * sized to row.size; both share playlist, onSelect and showContinueWatching. Type 0 and every
 * other type run the same steps and differ only in their constant keys and variant arguments. The
 * result is always Unit.
 */
package app.player2

import androidx.compose.runtime.MutableState

class RowContentBlock(
    val row: List<Any?>,
    val playlist: String,
    val onSelect: (Any?) -> Any?,
    val showContinueWatching: List<Any?>,
    val watching: MutableState<Any?>,
    val itemsByKey: LinkedHashMap<Any?, Any?>,
    val callback: List<Any?>,
    val type: Int
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (type) {
            // Type 0 passes variant 0 to both lambdas.
            0 -> {
                val scope = arg as c0.h_2
                c0.h_2.q(
                    scope,
                    null,
                    j1.e_2(
                        -1572508482,
                        TrackMenuLambda(playlist, onSelect, showContinueWatching, watching, 0),
                        true
                    ),
                    3
                )
                // row.size sets the count; itemsByKey and callback go only to the item content.
                c0.h_2.s(
                    scope,
                    row.size,
                    null,
                    j1.e_2(
                        1489687573,
                        SubtitleItemContent(row, itemsByKey, callback, playlist, onSelect, showContinueWatching, 0),
                        true
                    ),
                    6
                )
            }
            else -> {
                // Any non-zero type uses variant 2 for TrackMenuLambda and 1 for
                // SubtitleItemContent, so types above 1 behave like 1.
                val scope = arg as c0.h_2
                c0.h_2.q(
                    scope,
                    null,
                    j1.e_2(
                        1763648233,
                        TrackMenuLambda(playlist, onSelect, showContinueWatching, watching, 2),
                        true
                    ),
                    3
                )
                c0.h_2.s(
                    scope,
                    row.size,
                    null,
                    j1.e_2(
                        1647562176,
                        SubtitleItemContent(row, itemsByKey, callback, playlist, onSelect, showContinueWatching, 1),
                        true
                    ),
                    6
                )
            }
        }
        return Unit
    }
}
