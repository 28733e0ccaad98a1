/*
 * The settings screens in their compiled form (view model, focus requester, composer, changed
 * flags, defaults mask), as compiled-form callers (ScreenContentLambda kinds 12, 13, 14 and 16)
 * call them: HomeScreen is the home settings (SettingsScaffold with the hero catalog rows),
 * ThemeSection the theme list (one built ThemeSection card a theme), AppearanceScreen and
 * TmdbSettingsScreen the built screens.
 */
@file:JvmName("SettingsScreenForms")

package app.settings2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.alsario.tvv3.domain.model.AppTheme
import com.selvemex.tv.R

@Suppress("UNCHECKED_CAST")
fun HomeScreen(viewModel: HomeViewModel, focusRequester: FocusRequester?, composer: Composer, changed: Int, defaults: Int) {
    (@Composable {
        val state by viewModel.uiState.collectAsState()
        SettingsScaffold(stringResource(R.string.settings_layout_title), stringResource(R.string.settings_title)) {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                val selected = state.selectedIds
                state.heroCatalogs.forEach { catalog ->
                    CatalogSettingsRows.catalogRow(catalog, catalog.key in selected, { viewModel.toggleCatalog(catalog) }, {})
                }
            }
        }
    } as (Composer, Int) -> Unit)(composer, changed)
}

@Suppress("UNCHECKED_CAST")
fun ThemeSection(viewModel: SettingsViewModel2, focusRequester: FocusRequester?, composer: Composer, changed: Int, defaults: Int) {
    (@Composable {
        val state by viewModel.uiState.collectAsState()
        val requester = if ((defaults and 2) != 0) null else focusRequester
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            AppTheme.entries.forEachIndexed { index, theme ->
                ThemeSection(
                    theme = theme,
                    selected = state.selectedTheme == theme,
                    onClick = { viewModel.setTheme(theme) },
                    modifier = if (index == 0 && requester != null) Modifier.focusRequester(requester) else Modifier,
                )
            }
        }
    } as (Composer, Int) -> Unit)(composer, changed)
}

/** The built AppearanceScreen reads SettingsViewModel2; the given SettingsViewModel is not read (another version). */
@Suppress("UNCHECKED_CAST")
fun AppearanceScreen(viewModel: SettingsViewModel?, focusRequester: FocusRequester?, composer: Composer, changed: Int, defaults: Int) {
    (@Composable {
        AppearanceScreen(focusRequester = if ((defaults and 2) != 0) null else focusRequester)
    } as (Composer, Int) -> Unit)(composer, changed)
}

@Suppress("UNCHECKED_CAST")
fun TmdbSettingsScreen(viewModel: SettingsViewModel?, focusRequester: FocusRequester?, composer: Composer, changed: Int, defaults: Int) {
    (@Composable {
        val requester = if ((defaults and 2) != 0) null else focusRequester
        if ((defaults and 1) != 0) TmdbSettingsScreen(focusRequester = requester) else TmdbSettingsScreen(viewModel!!, requester)
    } as (Composer, Int) -> Unit)(composer, changed)
}
