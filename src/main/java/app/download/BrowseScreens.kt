/*
 * Serves three unrelated callbacks behind one four-argument function type, chosen by kind. Kind 0
 * draws the settings route, kind 1 draws a catalog destination from its back stack arguments, and
 * any other kind builds and navigates to an entity browse route. The meaning of p0 to p3 depends
 * on the branch, so callers must pass values of the types that branch casts to, or a
 * ClassCastException is thrown. The composable branches cache handlers in remembered slots keyed
 * on navigator, and the catalog branch also caches a search back stack entry keyed on fromSearch.
 */
package app.download

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.catalog5.CatalogScreen
import app.layout.SearchViewModel
import app.settings2.SettingsRoute
import java.net.URLEncoder

class BrowseScreens(
    val navigator: NavController,
    val kind: Int,
) : Function4<Any?, Any?, Any?, Any?, Unit> {
    override fun invoke(
        p0: Any?,
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ) {
        when (kind) {
            0 -> {
                // Only p2 is read in this branch; p0, p1 and p3 are ignored.
                val composer = p2 as Composer
                val backChanged = composer.changed(navigator)
                var onBack = composer.rememberedValue()
                if (backChanged || onBack === Composer.Empty) {
                    onBack = PlayerUtils(navigator, 13)
                    composer.updateRememberedValue(onBack)
                }
                SettingsRoute(
                    null,
                    onBack as Function0<Unit>,
                    composer,
                    0,
                )
            }
            1 -> {
                val backStackEntry = p1 as NavBackStackEntry
                val composer = p2 as Composer
                val bundle = backStackEntry.arguments
                // Each argument has a fallback for an absent bundle or missing key: an empty
                // string for the ids and type, and false for fromSearch.
                val catalogId = bundle?.getString("catalogId") ?: ""
                val bundle2 = backStackEntry.arguments
                val addonId = bundle2?.getString("addonId") ?: ""
                val bundle3 = backStackEntry.arguments
                val type = bundle3?.getString("type") ?: ""
                val bundle4 = backStackEntry.arguments
                val fromSearch = bundle4?.getBoolean("fromSearch") ?: false
                // The search entry is only looked up when coming from search
                val fromSearchChanged = composer.changed(fromSearch)
                var searchEntry = composer.rememberedValue()
                // The cache is keyed only on fromSearch, not on navigator, so a search entry
                // looked up once is reused until fromSearch changes.
                if (fromSearchChanged || searchEntry === Composer.Empty) {
                    searchEntry = if (fromSearch) {
                        try {
                            // getBackStackEntry throws when no destination with the route "search"
                            // is on the back stack. That case becomes null, so the catalog opens
                            // without a shared search view model.
                            navigator.getBackStackEntry("search")
                        } catch (e: Exception) {
                            null
                        }
                    } else {
                        null
                    }
                    composer.updateRememberedValue(searchEntry)
                }
                val searchBackStackEntry = searchEntry as NavBackStackEntry?
                val searchViewModel = if (searchBackStackEntry != null) {
                    // Distinct replace-group keys for the found and not-found cases keep the
                    // view-model groups' slots separate if the search entry appears or disappears
                    // between compositions.
                    composer.startReplaceGroup(-1578442006)
                    // Hilt view model shared with the search screen
                    composer.startReplaceableGroup(1890788296)
                    val factory = se.c_2.k(searchBackStackEntry, composer)
                    composer.startReplaceableGroup(1729797275)
                    val viewModel = a.a_2.Y(
                        SearchViewModel::class.java,
                        searchBackStackEntry,
                        null,
                        factory,
                        searchBackStackEntry.defaultViewModelCreationExtras,
                        composer,
                    )
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    val model = viewModel as SearchViewModel
                    composer.endReplaceGroup()
                    model
                } else {
                    composer.startReplaceGroup(-1578283132)
                    composer.endReplaceGroup()
                    null
                }
                val itemClickChanged = composer.changed(navigator)
                var onCatalogItemClick = composer.rememberedValue()
                if (itemClickChanged || onCatalogItemClick === Composer.Empty) {
                    onCatalogItemClick = NavItemCallback(navigator, 4)
                    composer.updateRememberedValue(onCatalogItemClick)
                }
                val backChanged = composer.changed(navigator)
                var onBackClick = composer.rememberedValue()
                if (backChanged || onBackClick === Composer.Empty) {
                    onBackClick = d5.l_2(navigator, 12)
                    composer.updateRememberedValue(onBackClick)
                }
                // searchViewModel is null both when not coming from search and when the search
                // entry is no longer on the back stack. CatalogScreen receives it either way.
                CatalogScreen(
                    catalogId,
                    addonId,
                    type,
                    searchViewModel,
                    null,
                    null,
                    false,
                    onCatalogItemClick as Function3<Any?, Any?, Any?, Unit>,
                    onBackClick as Function0<Unit>,
                    composer,
                    0,
                    112,
                )
            }
            else -> {
                // In this branch the four arguments are data rather than composable parameters:
                // two strings, an Int id and a source type string.
                val entityKind = p0 as String
                val entityId = p1 as Int
                val entityName = p2 as String
                val sourceType = p3 as String
                // URLEncoder encodes spaces as '+', routes need '%20'
                val encodedKind = URLEncoder.encode(entityKind, "UTF-8").replace("+", "%20")
                val encodedName = URLEncoder.encode(entityName, "UTF-8").replace("+", "%20")
                val encodedSourceType = URLEncoder.encode(sourceType, "UTF-8")
                // The id is an Int and is inserted unencoded. Example: kind "person", id 42, name
                // "Top Rated" and sourceType "tv" give
                // tmdb_entity_browse/person/42/Top%20Rated?sourceType=tv. A literal '+' in any
                // input is already encoded as %2B, so the replace changes only spaces.
                val route = "tmdb_entity_browse/" + encodedKind + "/" + entityId + "/" + encodedName + "?sourceType=" +
                    encodedSourceType.replace("+", "%20")
                navigator.navigate(route)
            }
        }
    }
}
