/*
 * The second combine transform of the home settings, under the name its callers use
 * (HomeStateCopyCoroutine): a copy of the layout prefs with the catalog type suffix, hide
 * unreleased and full release date flags replaced; every other field carries over.
 * (HomeStateCopyCoroutine.kt holds a function of the same name written against another form of
 * CoreLayoutPrefs.)
 */
package app.home

import kotlin.coroutines.Continuation

internal class HomeStateCopyCoroutine(
    private val kind: Int,
    completion: Continuation<*>?,
) : suspend (CoreLayoutPrefs, Boolean, Boolean, Boolean) -> CoreLayoutPrefs {

    override suspend fun invoke(
        state: CoreLayoutPrefs,
        catalogTypeSuffixEnabled: Boolean,
        hideUnreleasedContent: Boolean,
        showFullReleaseDate: Boolean,
    ): CoreLayoutPrefs = state.copy(
        catalogTypeSuffixEnabled = catalogTypeSuffixEnabled,
        hideUnreleasedContent = hideUnreleasedContent,
        showFullReleaseDate = showFullReleaseDate,
    )
}
