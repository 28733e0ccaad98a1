/*
 * What the TMDB settings screen shows: whether enrichment is on, the modern home and continue
 * watching enrichment, the metadata language and which detail sections are used. The order is the
 * one SettingsViewModel seeds positionally; isLoading is set while a change is applied.
 */
package app.settings2

data class SettingsState(
    @JvmField val enabled: Boolean,
    @JvmField val modernHomeEnabled: Boolean,
    @JvmField val enrichContinueWatchingEnabled: Boolean,
    @JvmField val tmdbLanguage: String,
    @JvmField val artworkEnabled: Boolean,
    @JvmField val basicInfoEnabled: Boolean,
    @JvmField val detailsEnabled: Boolean,
    @JvmField val showReleaseDates: Boolean,
    @JvmField val creditsEnabled: Boolean,
    @JvmField val showProductions: Boolean,
    @JvmField val networksEnabled: Boolean,
    @JvmField val episodesEnabled: Boolean,
    @JvmField val moreLikeThisEnabled: Boolean,
    @JvmField val collectionsEnabled: Boolean,
    @JvmField val isLoading: Boolean = false,
)
