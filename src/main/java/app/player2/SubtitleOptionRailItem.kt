/*
 * Display entry for a subtitle choice, optionally linking an internal track index or an addon
 * subtitle; both default to null.
 */
package app.player2

import com.alsario.tvv3.domain.model.Subtitle

internal data class SubtitleOptionRailItem(
        val id: String,
        val kind: SubtitleKind,
        val title: String,
        val sourceLabel: String,
        val meta: String?,
        val isSelected: Boolean,
        val internalTrackIndex: Int? = null,
        val addonSubtitle: Subtitle? = null,
)
