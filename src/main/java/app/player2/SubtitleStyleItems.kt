/*
 * Lazy list item content that renders one subtitle style row, picked by kind, with a localized
 * title and a SubtitleStyleOptions body built from the shared settings, labels and callbacks.
 * Kinds 0 to 3 give font size, bold, text color and outline, and any other value gives bottom
 * offset.
 */
package app.player2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.selvemex.tv.R
import com.alsario.tvv3.data.local.SubtitleStyleSettings

internal class SubtitleStyleItems(
    private val settings: SubtitleStyleSettings,
    private val onValueChange: (Any?) -> Unit,
    private val onDismiss: () -> Unit,
    private val labels: Map<String, String>,
    private val onStyleChange: (Any?) -> Unit,
    private val kind: Int
) : ItemContent {
    /**
     * Takes onDismiss before labels and onValueChange, then forwards them in the primary
     * constructor's order.
     */
    constructor(
        settings: SubtitleStyleSettings,
        onDismiss: () -> Unit,
        labels: Map<String, String>,
        onValueChange: (Any?) -> Unit,
        onStyleChange: (Any?) -> Unit,
        kind: Int
    ) : this(settings, onValueChange, onDismiss, labels, onStyleChange, kind)

    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Each row passes its own kind to SubtitleStyleOptions, different from the row kind: 0
        // passes 1, 1 passes 0, 2 passes 3, 3 passes 2, and the rest pass 4; rows 0 and the
        // default use one argument order, the others the secondary order.
        when (kind) {
            0 -> SubtitleStyleRow(
                stringResource(R.string.subtitle_style_font_size),
                SubtitleStyleOptions(settings, onValueChange, onDismiss, labels, onStyleChange, 1)
            )
            1 -> SubtitleStyleRow(
                stringResource(R.string.subtitle_style_bold),
                SubtitleStyleOptions(settings, onDismiss, labels, onValueChange, onStyleChange, 0)
            )
            2 -> SubtitleStyleRow(
                stringResource(R.string.subtitle_style_text_color),
                SubtitleStyleOptions(settings, onDismiss, labels, onValueChange, onStyleChange, 3)
            )
            3 -> SubtitleStyleRow(
                stringResource(R.string.subtitle_style_outline),
                SubtitleStyleOptions(settings, onDismiss, labels, onValueChange, onStyleChange, 2)
            )
            else -> SubtitleStyleRow(
                stringResource(R.string.subtitle_style_bottom_offset),
                SubtitleStyleOptions(settings, onValueChange, onDismiss, labels, onStyleChange, 4)
            )
        }
    }
}
