/*
 * The movie and series routes' screen in compiled form (section key, title, the detail, see-all
 * and back callbacks, the error content as a compiled composable lambda, the view model or null for
 * the entry's own, then the composer and its changed flags), as ComposableScreens calls it: hands
 * on to CatalogRailsScreen.
 */
package app.catalog.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.lambda.ItemContent

@Suppress("UNCHECKED_CAST")
fun SectionRailsScreen(
    section: String?,
    title: String,
    onNavigateToDetail: Function3<Any?, Any?, Any?, Unit>,
    onSeeAll: Function0<Unit>,
    onBackPress: Function0<Unit>,
    errorContent: Function2<Composer, Int, Unit>,
    viewModel: SectionRailsViewModel?,
    composer: Composer,
    changed: Int,
) {
    val onDetail: ItemContent = onNavigateToDetail
    (@Composable {
        val error: @Composable () -> Unit = { errorContent(currentComposer, 0) }
        if (viewModel != null) {
            CatalogRailsScreen(section, title, onDetail, onSeeAll, onBackPress, error, viewModel)
        } else {
            CatalogRailsScreen(section, title, onDetail, onSeeAll, onBackPress, error)
        }
    } as (Composer, Int) -> Unit)(composer, 0)
}
