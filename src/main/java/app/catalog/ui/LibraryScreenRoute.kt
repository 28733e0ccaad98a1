/*
 * The library route's screen in compiled form (view model or null for the entry's own, the
 * expanded flag, the detail callback, then the composer and its changed flags), as ComposableScreens
 * calls it: hands on to LibraryScreen.
 */
package app.catalog.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

@Suppress("UNCHECKED_CAST")
fun LibraryScreen(
    viewModel: LibraryViewModel?,
    expanded: Boolean,
    onNavigateToDetail: Function3<Any?, Any?, Any?, Unit>,
    composer: Composer,
    changed: Int,
) {
    // The library screen hands on a title's type, id and name; the detail callback takes id, type and addon URL.
    val onDetail: (String, String, String) -> Unit = { type, id, _ -> onNavigateToDetail(id, type, null) }
    (@Composable {
        if (viewModel != null) {
            LibraryScreen(viewModel, expanded, onDetail)
        } else {
            LibraryScreen(expanded = expanded, onNavigateToDetail = onDetail)
        }
    } as (Composer, Int) -> Unit)(composer, 0)
}
