/*
 * Renders one of five groups of home-layout settings rows inside a collapsible section card,
 * chosen by the fixed variant number. Every row reads its checked flag or value from the shared
 * settings MutableState during composition. A change to that state therefore recomposes the
 * section, which can add or remove the rows that depend on it. Toggles take their handler from
 * RandomArtwork, built over the view model and the same settings state. The slider, chip and
 * trailer rows take theirs from TuneableProviderSettings or MainActivityExtensions. Each row's
 * residencyKey comes from SecondaryUiSorter over trailerState.
 */
package app.settings2

import android.os.Build
import com.selvemex.tv.R
import com.alsario.tvv3.domain.model.HomeLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import app.theme.OutlinedIcons
import app.ui.CollapsibleSectionCardScope

/**
 * Content of the collapsible layout settings sections; [variant] selects which section is shown.
 */
internal class CollapsibleSectionsContent(
    private val onAction: HomeViewModel,
    private val settings: MutableState<HomeSettingsState>,
    private val trailerState: MutableState<*>,
    private val variant: Int
) : @Composable (CollapsibleSectionCardScope) -> Unit {
    /**
     * Picks the rows with a when over variant. Values 0 to 3 select fixed groups, and any other
     * value, negative ones included, falls through to the single immersive live TV toggle. Across
     * the class, every RandomArtwork and every SecondaryUiSorter call gets an integer that no
     * other row in this class uses.
     */
    @Composable
    override fun invoke(collapsedSectionCardScope: CollapsibleSectionCardScope) {
        when (variant) {
            // Variant 0 always shows both toggles, for blurring unwatched items and for the
            // trailer button, with no conditions.
            0 -> {
                SettingsItems.toggleItem(
                    title = stringResource(R.string.layout_blur_unwatched),
                    description = stringResource(R.string.layout_blur_unwatched_sub),
                    checked = this.settings.value.blurUnwatched,
                    onAction = RandomArtwork(this.onAction, this.settings, 13),
                    residencyKey = SecondaryUiSorter(18, this.trailerState),
                )
                SettingsItems.toggleItem(
                    title = stringResource(R.string.layout_trailer_button),
                    description = stringResource(R.string.layout_trailer_button_sub),
                    checked = this.settings.value.trailerButton,
                    onAction = RandomArtwork(this.onAction, this.settings, 14),
                    residencyKey = SecondaryUiSorter(19, this.trailerState),
                )
            }
            1 -> {
                // These three flags drive every branch below. For example, a MODERN layout with
                // posterExpandable on gives isModernExpandable true, which makes
                // showTrailerOptions true whatever expandPoster holds. A non-modern layout with
                // expandPoster off leaves both flags false, and only the expand poster toggle is
                // shown.
                val isModern = this.settings.value.layout == HomeLayout.MODERN
                val isModernExpandable = isModern && this.settings.value.posterExpandable
                val showTrailerOptions = this.settings.value.expandPoster || isModernExpandable
                // When the modern layout already expands posters, the separate expand poster
                // toggle is hidden.
                if (!isModernExpandable) {
                    SettingsItems.toggleItem(
                        title = stringResource(R.string.layout_expand_poster),
                        description = stringResource(R.string.layout_expand_poster_sub),
                        checked = this.settings.value.expandPoster,
                        onAction = RandomArtwork(this.onAction, this.settings, 15),
                        residencyKey = SecondaryUiSorter(21, this.trailerState),
                    )
                }
                // The delay slider appears only while expandPoster is on and the modern expandable
                // path is not active. It spans 0 to 10 in steps of 1, and its text shows the
                // stored number with an s suffix, such as 3s.
                if (!isModernExpandable && this.settings.value.expandPoster) {
                    SettingsItems.sliderItem(
                        icon = OutlinedIcons.delayIcon(),
                        title = stringResource(R.string.layout_expand_delay),
                        value = this.settings.value.expandDelaySeconds,
                        valueText = "${this.settings.value.expandDelaySeconds}s",
                        min = 0,
                        max = 10,
                        step = 1,
                        onValueChange = TuneableProviderSettings(this.onAction, 2),
                        description = stringResource(R.string.layout_expand_delay_sub),
                        residencyKey = SecondaryUiSorter(22, this.trailerState),
                    )
                }
                // The autoplay toggle uses the preview wording on the modern layout and the
                // expanded wording otherwise. Its checked value comes from autoplayTrailer in both
                // cases.
                if (showTrailerOptions) {
                    SettingsItems.toggleItem(
                        title = if (isModern) {
                            stringResource(R.string.layout_autoplay_trailer)
                        } else {
                            stringResource(R.string.layout_autoplay_trailer_expanded)
                        },
                        description = if (isModern) {
                            stringResource(R.string.layout_autoplay_trailer_sub)
                        } else {
                            stringResource(R.string.layout_autoplay_trailer_expanded_sub)
                        },
                        checked = this.settings.value.autoplayTrailer,
                        onAction = RandomArtwork(this.onAction, this.settings, 16),
                        residencyKey = SecondaryUiSorter(23, this.trailerState),
                    )
                }
                // The mute option only makes sense once autoplay is on, so it needs both the
                // trailer options and autoplayTrailer. Its description switches on isModern just
                // like the toggle above.
                if (showTrailerOptions && this.settings.value.autoplayTrailer) {
                    SettingsItems.toggleItem(
                        title = stringResource(R.string.layout_trailer_muted),
                        description = if (isModern) {
                            stringResource(R.string.layout_trailer_muted_sub_preview)
                        } else {
                            stringResource(R.string.layout_trailer_muted_sub_expanded)
                        },
                        checked = this.settings.value.trailerMuted,
                        onAction = RandomArtwork(this.onAction, this.settings, 17),
                        residencyKey = SecondaryUiSorter(24, this.trailerState),
                    )
                }
                // The focused trailer target picker is limited to the modern layout, on top of the
                // same two conditions as the mute toggle.
                if (isModern && showTrailerOptions && this.settings.value.autoplayTrailer) {
                    SettingsItems.trailerItem(
                        target = this.settings.value.focusedTrailerTarget,
                        onAction = TuneableProviderSettings(this.onAction, 3),
                        residencyKey = SecondaryUiSorter(25, this.trailerState),
                    )
                }
            }
            // Variant 2 shows a single chip row. It receives sliderValue as the selected hours and
            // sliderMax as the selected label. Its two selection callbacks use
            // TuneableProviderSettings with 0 and 1, and its action click goes through
            // MainActivityExtensions.
            2 -> {
                SettingsItems.chipItem(
                    selectedHours = this.settings.value.sliderValue,
                    selectedLabel = this.settings.value.sliderMax,
                    onHoursSelected = TuneableProviderSettings(this.onAction, 0),
                    onLabelSelected = TuneableProviderSettings(this.onAction, 1),
                    onActionClick = MainActivityExtensions(this.onAction, 3),
                    residencyKey = SecondaryUiSorter(20, this.trailerState),
                )
            }
            // Variant 3 groups the sidebar toggles and the home visibility toggles. Some rows are
            // hidden depending on modernSidebar and on whether the layout is MODERN.
            3 -> {
                // Collapse sidebar is offered only while the modern sidebar is off. Turning
                // modernSidebar on removes this row on the next recomposition.
                if (!this.settings.value.modernSidebar) {
                    SettingsItems.toggleItem(
                        title = stringResource(R.string.layout_collapse_sidebar),
                        description = stringResource(R.string.layout_collapse_sidebar_sub),
                        checked = this.settings.value.collapseSidebar,
                        onAction = RandomArtwork(this.onAction, this.settings, 3),
                        residencyKey = SecondaryUiSorter(13, this.trailerState),
                    )
                }
                SettingsItems.toggleItem(
                    title = stringResource(R.string.layout_modern_sidebar),
                    description = stringResource(R.string.layout_modern_sidebar_sub),
                    checked = this.settings.value.modernSidebar,
                    onAction = RandomArtwork(this.onAction, this.settings, 9),
                    residencyKey = SecondaryUiSorter(14, this.trailerState),
                )
                // The blur toggle needs the modern sidebar to be on and the device to report API
                // level 31 or higher. Below that level it never appears, even when
                // modernSidebarBlur is stored as true.
                if (this.settings.value.modernSidebar && Build.VERSION.SDK_INT >= 31) {
                    SettingsItems.toggleItem(
                        title = stringResource(R.string.layout_modern_sidebar_blur),
                        description = stringResource(R.string.layout_modern_sidebar_blur_sub),
                        checked = this.settings.value.modernSidebarBlur,
                        onAction = RandomArtwork(this.onAction, this.settings, 10),
                        residencyKey = SecondaryUiSorter(15, this.trailerState),
                    )
                }
                // The hero toggle is hidden on the MODERN layout.
                if (this.settings.value.layout != HomeLayout.MODERN) {
                    SettingsItems.toggleItem(
                        title = stringResource(R.string.layout_show_hero),
                        description = stringResource(R.string.layout_show_hero_sub),
                        checked = this.settings.value.showHero,
                        onAction = RandomArtwork(this.onAction, this.settings, 11),
                        residencyKey = SecondaryUiSorter(16, this.trailerState),
                    )
                }
                SettingsItems.toggleItem(
                    title = stringResource(R.string.layout_show_discover),
                    description = stringResource(R.string.layout_show_discover_sub),
                    checked = this.settings.value.showDiscover,
                    onAction = RandomArtwork(this.onAction, this.settings, 12),
                    residencyKey = SecondaryUiSorter(17, this.trailerState),
                )
                // Poster labels and addon name follow the same rule as the hero toggle and are
                // left out on the MODERN layout. Each row checks the layout separately.
                if (this.settings.value.layout != HomeLayout.MODERN) {
                    SettingsItems.toggleItem(
                        title = stringResource(R.string.layout_poster_labels),
                        description = stringResource(R.string.layout_poster_labels_sub),
                        checked = this.settings.value.posterLabels,
                        onAction = RandomArtwork(this.onAction, this.settings, 4),
                        residencyKey = SecondaryUiSorter(8, this.trailerState),
                    )
                }
                if (this.settings.value.layout != HomeLayout.MODERN) {
                    SettingsItems.toggleItem(
                        title = stringResource(R.string.layout_addon_name),
                        description = stringResource(R.string.layout_addon_name_sub),
                        checked = this.settings.value.addonName,
                        onAction = RandomArtwork(this.onAction, this.settings, 5),
                        residencyKey = SecondaryUiSorter(9, this.trailerState),
                    )
                }
                // The catalog type, sidebar catalogs and continue-watching/next-up blur toggles
                // are shown in every layout and sidebar mode.
                SettingsItems.toggleItem(
                    title = stringResource(R.string.layout_catalog_type),
                    description = stringResource(R.string.layout_catalog_type_sub),
                    checked = this.settings.value.catalogType,
                    onAction = RandomArtwork(this.onAction, this.settings, 6),
                    residencyKey = SecondaryUiSorter(10, this.trailerState),
                )
                SettingsItems.toggleItem(
                    title = stringResource(R.string.layout_sidebar_catalogs),
                    description = stringResource(R.string.layout_sidebar_catalogs_sub),
                    checked = this.settings.value.sidebarCatalogs,
                    onAction = RandomArtwork(this.onAction, this.settings, 7),
                    residencyKey = SecondaryUiSorter(11, this.trailerState),
                )
                SettingsItems.toggleItem(
                    title = stringResource(R.string.layout_blur_cw_next_up),
                    description = stringResource(R.string.layout_blur_cw_next_up_sub),
                    checked = this.settings.value.blurCwNextUp,
                    onAction = RandomArtwork(this.onAction, this.settings, 8),
                    residencyKey = SecondaryUiSorter(12, this.trailerState),
                )
            }
            else -> SettingsItems.toggleItem(
                title = stringResource(R.string.layout_immersive_live_tv),
                description = stringResource(R.string.layout_immersive_live_tv_sub),
                checked = this.settings.value.immersiveLiveTv,
                onAction = RandomArtwork(this.onAction, this.settings, 2),
                residencyKey = SecondaryUiSorter(7, this.trailerState),
            )
        }
    }
}
