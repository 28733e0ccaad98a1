/*
 * Bundles two route-building navigation callbacks and one composable body behind a two-argument
 * function type selected by kind. Kinds 0 and 1 read p0 and p1 as strings, percent-encode them and
 * navigate. Any other kind reads p0 and p1 as a Composer and a changed bitmask and draws a catalog
 * screen with fixed arguments.
 */
package app.download

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.navigation.NavController
import app.catalog5.CatalogScreen
import java.net.URLEncoder

@OptIn(InternalComposeApi::class)
class NavigationActions(
    val navigator: NavController,
    val kind: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(
        p0: Any?,
        p1: Any?,
    ) {
        when (kind) {
            0 -> {
                val collectionId = p0 as String
                val folderId = p1 as String
                // URLEncoder encodes spaces as '+', routes need '%20'
                val encodedCollectionId = URLEncoder.encode(collectionId, "UTF-8").replace("+", "%20")
                // The space fix for this segment is applied when the route is joined rather than
                // here, with the same result. Example: "My List" and "a b" give
                // folder_detail/My%20List/a%20b.
                val encodedFolderId = URLEncoder.encode(folderId, "UTF-8")
                val route = "folder_detail/" + encodedCollectionId + "/" + encodedFolderId.replace("+", "%20")
                navigator.navigate(route)
            }
            1 -> {
                val categoryId = p0 as String
                val type = p1 as String
                val encodedCategoryId = URLEncoder.encode(categoryId, "UTF-8").replace("+", "%20")
                val encodedType = URLEncoder.encode(type, "UTF-8")
                // Same encoding pattern as kind 0, producing a dynamic_category route.
                val route = "dynamic_category/" + encodedCategoryId + "/" + encodedType.replace("+", "%20")
                navigator.navigate(route)
            }
            else -> {
                val composer = p0 as Composer
                val changed = p1 as Int
                // When the low two bits of changed equal 2, the body may be skipped if the
                // composer allows it. For example, changed 2 or 6 can skip, while 0 or 1 always
                // runs. The skip path must call skipToGroupEnd so the slot table stays in step.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val itemClickChanged = composer.changed(navigator)
                    var onCatalogItemClick = composer.rememberedValue()
                    if (itemClickChanged || onCatalogItemClick === Composer.Empty) {
                        onCatalogItemClick = NavItemCallback(navigator, 20)
                        composer.updateRememberedValue(onCatalogItemClick)
                    }
                    val backChanged = composer.changed(navigator)
                    var onBackClick = composer.rememberedValue()
                    if (backChanged || onBackClick === Composer.Empty) {
                        onBackClick = PlayerUtils(navigator, 23)
                        composer.updateRememberedValue(onBackClick)
                    }
                    // Catalog id, addon id and type are fixed literals, and no search view model
                    // is passed.
                    CatalogScreen(
                        "kids",
                        "alsario",
                        "movie",
                        null,
                        null,
                        null,
                        false,
                        onCatalogItemClick as Function3<Any?, Any?, Any?, Unit>,
                        onBackClick as Function0<Unit>,
                        composer,
                        438,
                        120,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
