/*
 * Supplies the composable bodies for several navigation destinations, picked by the kind given at
 * construction: 0 is search, 1 and 2 are the movie and series section rails, 3 is the library, and
 * any other value is settings. Each branch builds its click handlers through the Composer's
 * remembered-slot API, keyed on the NavController, and then calls the screen composable with them.
 * The hidden flag either switches what a branch shows or is passed on as visible = !hidden.
 * Remembered values are read from consecutive slots, so the number and order of
 * changed/rememberedValue pairs in a branch must stay the same on every recomposition.
 */
package app.download

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import app.theme.AppStrings.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.catalog.ui.LibraryScreen
import app.catalog.ui2.SectionRailsScreen
import app.layout.SearchFiltersScreen
import app.layout.SearchScreen
import app.layout.SearchViewModel
import app.settings2.SettingsScreen
import com.selvemex.tv.R

/**
 * Holds only immutable inputs, so a new instance is needed to change kind, hidden or navigator.
 * The handlers it creates capture navigator at the moment they are built.
 */
class ComposableScreens(
    val hidden: Boolean,
    val navigator: NavController,
    val kind: Int,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    /**
     * Matches the content lambda shape of a composable destination: animated scope, back stack
     * entry, composer and a changed bitmask. Neither the scope nor the bitmask is read, and no
     * skip check is made, so the body runs on every call.
     */
    override fun invoke(
        composableScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        i: Int,
    ) {
        when (kind) {
            0 -> {
                // When not hidden, the filters screen is shown. The hidden case shows the search
                // screen backed by a view model from backStackEntry.
                if (!hidden) {
                    // Each path opens a replace group with its own key, so Compose can tell the
                    // two paths apart and drop the other path's slots when hidden flips.
                    composer.startReplaceGroup(-1346153749)
                    val itemClickChanged = composer.changed(navigator)
                    var onItemClick = composer.rememberedValue()
                    // The handler is recreated only when navigator differs from the last
                    // composition or the slot is still empty on first composition. Otherwise the
                    // same instance is reused, so the screen receives a stable parameter.
                    if (itemClickChanged || onItemClick === Composer.Empty) {
                        onItemClick = NavItemCallback(navigator, 5)
                        composer.updateRememberedValue(onItemClick)
                    }
                    // A second changed call reads its own slot, so navigator is compared again for
                    // this handler rather than reusing itemClickChanged.
                    val navigateChanged = composer.changed(navigator)
                    var onNavigateToSearch = composer.rememberedValue()
                    if (navigateChanged || onNavigateToSearch === Composer.Empty) {
                        onNavigateToSearch = d5.l_2(navigator, 14)
                        composer.updateRememberedValue(onNavigateToSearch)
                    }
                    // The cast checks the function arity at this point. The generic parameter
                    // types stay unchecked until the handler is actually invoked.
                    SearchFiltersScreen(
                        onItemClick as Function3<Any?, Any?, Any?, Unit>,
                        onNavigateToSearch as Function0<Unit>,
                        null,
                        composer,
                        0,
                    )
                    composer.endReplaceGroup()
                } else {
                    // The empty group still marks this path with a distinct key, matching the
                    // replace group opened in the other path.
                    composer.startReplaceGroup(-1345739558)
                    composer.endReplaceGroup()
                    // Hilt view model scoped to the back stack entry
                    composer.startReplaceableGroup(1890788296)
                    val factory = se.c_2.k(backStackEntry, composer)
                    composer.startReplaceableGroup(1729797275)
                    val viewModel = a.a_2.Y(
                        SearchViewModel::class.java,
                        backStackEntry,
                        null,
                        factory,
                        backStackEntry.defaultViewModelCreationExtras,
                        composer,
                    )
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    // The lookup result is cast directly, so any other type would throw here.
                    val searchViewModel = viewModel as SearchViewModel
                    // Three handlers follow, each remembered in its own slot in this fixed order.
                    // onPlayClick and onExternalPlayerClick differ only in the selector number
                    // given to NavItemCallback.
                    val playChanged = composer.changed(navigator)
                    var onPlayClick = composer.rememberedValue()
                    if (playChanged || onPlayClick === Composer.Empty) {
                        onPlayClick = NavItemCallback(navigator, 6)
                        composer.updateRememberedValue(onPlayClick)
                    }
                    val externalPlayChanged = composer.changed(navigator)
                    var onExternalPlayerClick = composer.rememberedValue()
                    if (externalPlayChanged || onExternalPlayerClick === Composer.Empty) {
                        onExternalPlayerClick = NavItemCallback(navigator, 7)
                        composer.updateRememberedValue(onExternalPlayerClick)
                    }
                    val backChanged = composer.changed(navigator)
                    var onBackClick = composer.rememberedValue()
                    if (backChanged || onBackClick === Composer.Empty) {
                        onBackClick = d5.l_2(navigator, 15)
                        composer.updateRememberedValue(onBackClick)
                    }
                    SearchScreen(
                        searchViewModel,
                        onPlayClick as Function3<Any?, Any?, Any?, Unit>,
                        onExternalPlayerClick as Function3<Any?, Any?, Any?, Unit>,
                        onBackClick as Function0<Unit>,
                        composer,
                        0,
                    )
                }
            }
            1 -> {
                // navContent is obtained before the hidden check, so this call happens on both
                // paths. When hidden it is invoked directly with the composer; otherwise it is
                // passed into SectionRailsScreen.
                val navContent = j1.f_2.d(-223022109, OwnerReaderImpl(hidden, navigator, 1), composer)
                if (hidden) {
                    composer.startReplaceGroup(634081373)
                    navContent.invoke(composer, 6)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(634155835)
                    // The title is resolved from string resources on each composition, while the
                    // key "movies" passed below is a fixed literal that does not change with the
                    // title.
                    val sectionTitle = stringResource(R.string.nav_movies, composer)
                    val itemClickChanged = composer.changed(navigator)
                    var onCatalogItemClick = composer.rememberedValue()
                    if (itemClickChanged || onCatalogItemClick === Composer.Empty) {
                        onCatalogItemClick = NavItemCallback(navigator, 19)
                        composer.updateRememberedValue(onCatalogItemClick)
                    }
                    val playChanged = composer.changed(navigator)
                    var onPlayClick = composer.rememberedValue()
                    if (playChanged || onPlayClick === Composer.Empty) {
                        // PlayerUtils and NavItemCallback are both built from navigator plus a
                        // selector number. The numbers here differ from those in the series
                        // branch, so the two sections get different handlers.
                        onPlayClick = PlayerUtils(navigator, 14)
                        composer.updateRememberedValue(onPlayClick)
                    }
                    val backChanged = composer.changed(navigator)
                    var onBackClick = composer.rememberedValue()
                    if (backChanged || onBackClick === Composer.Empty) {
                        onBackClick = PlayerUtils(navigator, 15)
                        composer.updateRememberedValue(onBackClick)
                    }
                    SectionRailsScreen(
                        "movies",
                        sectionTitle,
                        onCatalogItemClick as Function3<Any?, Any?, Any?, Unit>,
                        onPlayClick as Function0<Unit>,
                        onBackClick as Function0<Unit>,
                        navContent,
                        null,
                        composer,
                        196614,
                    )
                    composer.endReplaceGroup()
                }
            }
            2 -> {
                // Mirrors kind 1 with the series key, title and handler selectors. OwnerReaderImpl
                // gets selector 0 here instead of 1.
                val navContent = j1.f_2.d(-631045724, OwnerReaderImpl(hidden, navigator, 0), composer)
                if (hidden) {
                    composer.startReplaceGroup(-39984420)
                    navContent.invoke(composer, 6)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-39909927)
                    val sectionTitle = stringResource(R.string.nav_series, composer)
                    val itemClickChanged = composer.changed(navigator)
                    var onCatalogItemClick = composer.rememberedValue()
                    if (itemClickChanged || onCatalogItemClick === Composer.Empty) {
                        onCatalogItemClick = NavItemCallback(navigator, 11)
                        composer.updateRememberedValue(onCatalogItemClick)
                    }
                    val playChanged = composer.changed(navigator)
                    var onPlayClick = composer.rememberedValue()
                    if (playChanged || onPlayClick === Composer.Empty) {
                        onPlayClick = d5.l_2(navigator, 23)
                        composer.updateRememberedValue(onPlayClick)
                    }
                    val backChanged = composer.changed(navigator)
                    var onBackClick = composer.rememberedValue()
                    if (backChanged || onBackClick === Composer.Empty) {
                        onBackClick = d5.l_2(navigator, 24)
                        composer.updateRememberedValue(onBackClick)
                    }
                    SectionRailsScreen(
                        "series",
                        sectionTitle,
                        onCatalogItemClick as Function3<Any?, Any?, Any?, Unit>,
                        onPlayClick as Function0<Unit>,
                        onBackClick as Function0<Unit>,
                        navContent,
                        null,
                        composer,
                        196614,
                    )
                    composer.endReplaceGroup()
                }
            }
            3 -> {
                // The library screen takes visibility as a flag instead of being left out when
                // hidden, so it stays in the composition on both values of hidden.
                val visible = !hidden
                val itemClickChanged = composer.changed(navigator)
                var onCatalogItemClick = composer.rememberedValue()
                if (itemClickChanged || onCatalogItemClick === Composer.Empty) {
                    onCatalogItemClick = NavItemCallback(navigator, 10)
                    composer.updateRememberedValue(onCatalogItemClick)
                }
                LibraryScreen(
                    null,
                    visible,
                    onCatalogItemClick as Function3<Any?, Any?, Any?, Unit>,
                    composer,
                    0,
                )
            }
            4 -> {
                // Settings takes five navigation handlers. Each is remembered separately, in the
                // same order every time, so the slot reads line up across recompositions.
                val visible = !hidden
                val traktChanged = composer.changed(navigator)
                var onNavigateToTraktAuth = composer.rememberedValue()
                if (traktChanged || onNavigateToTraktAuth === Composer.Empty) {
                    onNavigateToTraktAuth = PlayerUtils(navigator, 9)
                    composer.updateRememberedValue(onNavigateToTraktAuth)
                }
                val simklChanged = composer.changed(navigator)
                var onNavigateToSimklAuth = composer.rememberedValue()
                if (simklChanged || onNavigateToSimklAuth === Composer.Empty) {
                    onNavigateToSimklAuth = PlayerUtils(navigator, 18)
                    composer.updateRememberedValue(onNavigateToSimklAuth)
                }
                val profileChanged = composer.changed(navigator)
                var onProfileClick = composer.rememberedValue()
                if (profileChanged || onProfileClick === Composer.Empty) {
                    onProfileClick = PlayerUtils(navigator, 24)
                    composer.updateRememberedValue(onProfileClick)
                }
                val playbackSettingsChanged = composer.changed(navigator)
                var onNavigateToPlaybackSettings = composer.rememberedValue()
                if (playbackSettingsChanged || onNavigateToPlaybackSettings === Composer.Empty) {
                    onNavigateToPlaybackSettings = d5.l_2(navigator, 4)
                    composer.updateRememberedValue(onNavigateToPlaybackSettings)
                }
                val testPlayerChanged = composer.changed(navigator)
                var onNavigateToTestPlayer = composer.rememberedValue()
                if (testPlayerChanged || onNavigateToTestPlayer === Composer.Empty) {
                    onNavigateToTestPlayer = d5.l_2(navigator, 5)
                    composer.updateRememberedValue(onNavigateToTestPlayer)
                }
                SettingsScreen(
                    visible,
                    false,
                    onNavigateToTraktAuth as Function0<Unit>,
                    onNavigateToSimklAuth as Function0<Unit>,
                    onProfileClick as Function0<Unit>,
                    onNavigateToPlaybackSettings as Function0<Unit>,
                    onNavigateToTestPlayer as Function0<Unit>,
                    null,
                    null,
                    composer,
                    0,
                    386,
                )
            }
            else -> {
                // Any kind above 4 or below 0 lands here and shows the settings variant with the
                // second flag set.
                val visible = !hidden
                val traktChanged = composer.changed(navigator)
                var onNavigateToTraktAuth = composer.rememberedValue()
                if (traktChanged || onNavigateToTraktAuth === Composer.Empty) {
                    onNavigateToTraktAuth = PlayerUtils(navigator, 16)
                    composer.updateRememberedValue(onNavigateToTraktAuth)
                }
                val simklChanged = composer.changed(navigator)
                var onNavigateToSimklAuth = composer.rememberedValue()
                if (simklChanged || onNavigateToSimklAuth === Composer.Empty) {
                    onNavigateToSimklAuth = PlayerUtils(navigator, 17)
                    composer.updateRememberedValue(onNavigateToSimklAuth)
                }
                val profileChanged = composer.changed(navigator)
                var onProfileClick = composer.rememberedValue()
                if (profileChanged || onProfileClick === Composer.Empty) {
                    onProfileClick = PlayerUtils(navigator, 19)
                    composer.updateRememberedValue(onProfileClick)
                }
                val playbackSettingsChanged = composer.changed(navigator)
                var onNavigateToPlaybackSettings = composer.rememberedValue()
                if (playbackSettingsChanged || onNavigateToPlaybackSettings === Composer.Empty) {
                    onNavigateToPlaybackSettings = PlayerUtils(navigator, 20)
                    composer.updateRememberedValue(onNavigateToPlaybackSettings)
                }
                val testPlayerChanged = composer.changed(navigator)
                var onNavigateToTestPlayer = composer.rememberedValue()
                if (testPlayerChanged || onNavigateToTestPlayer === Composer.Empty) {
                    onNavigateToTestPlayer = PlayerUtils(navigator, 21)
                    composer.updateRememberedValue(onNavigateToTestPlayer)
                }
                SettingsScreen(
                    visible,
                    true,
                    onNavigateToTraktAuth as Function0<Unit>,
                    onNavigateToSimklAuth as Function0<Unit>,
                    onProfileClick as Function0<Unit>,
                    onNavigateToPlaybackSettings as Function0<Unit>,
                    onNavigateToTestPlayer as Function0<Unit>,
                    null,
                    null,
                    composer,
                    48,
                    384,
                )
            }
        }
    }
}
