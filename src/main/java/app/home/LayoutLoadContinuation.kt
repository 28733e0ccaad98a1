/*
 * The first combine transform of the home settings: joins the hero section flag, the catalog addon
 * name flag, the poster label flag, the chosen layout and the hero catalog keys into one
 * CoreLayoutPrefs. The last three display flags start at their defaults; the next layer
 * (HomeStateCopyCoroutine) replaces them.
 */
package app.home

import com.alsario.tvv3.domain.model.HomeLayout
import kotlin.coroutines.Continuation

internal class LayoutLoadContinuation(
    private val kind: Int,
    completion: Continuation<*>?,
) : suspend (Boolean, Boolean, Boolean, HomeLayout, List<String>) -> CoreLayoutPrefs {

    override suspend fun invoke(
        heroEnabled: Boolean,
        catalogAddonNameEnabled: Boolean,
        posterLabelsEnabled: Boolean,
        layout: HomeLayout,
        heroCatalogKeys: List<String>,
    ): CoreLayoutPrefs = CoreLayoutPrefs(
        layout,
        heroCatalogKeys,
        heroEnabled,
        posterLabelsEnabled,
        catalogAddonNameEnabled,
        catalogTypeSuffixEnabled = true,
        hideUnreleasedContent = false,
        showFullReleaseDate = false,
    )
}
