/*
 * Groups the home layout, the hero catalog keys and the display toggles into one value, which is
 * compared field by field as a data class.
 */
package app.home

import com.alsario.tvv3.domain.model.HomeLayout

internal data class CoreLayoutPrefs(
    val layout: HomeLayout,
    val heroCatalogKeys: List<String>,
    val heroSectionEnabled: Boolean,
    val posterLabelsEnabled: Boolean,
    val catalogAddonNameEnabled: Boolean,
    val catalogTypeSuffixEnabled: Boolean,
    val hideUnreleasedContent: Boolean,
    val showFullReleaseDate: Boolean,
)
