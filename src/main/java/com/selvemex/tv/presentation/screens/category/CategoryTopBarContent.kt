/*
 * Renders the category screen's top bar as one row: a title, a sort button with its dropdown menu,
 * and two toggle buttons. The title and the sort check mark are read from uiState on each
 * recomposition. The menu's open flag lives in the caller-owned menuExpanded state: the sort icon
 * button sets it to true and dismissing sets it to false. Click handlers for menu items and
 * toggles are action objects built with an integer argument. They are remembered under viewModel,
 * and under the sort key for menu items, so each keeps the same instance across recompositions.
 */
package com.selvemex.tv.presentation.screens.category

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.filled.SortByAlpha
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.selvemex.tv.R
import com.selvemex.tv.presentation.MainActivityCallbacks

@Composable
fun CategoryTopBarContent(
    viewModel: CategoryViewModel,
    uiState: State<CategoryUiState>,
    menuExpanded: MutableState<Boolean>
) {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(16.dp)) {
        // The match ignores case, so a category named "vod" or "Vod" also shows the localized
        // movies string instead of its raw name.
        val displayTitle = if (uiState.value.categoryName.equals("VOD", ignoreCase = true)) stringResource(R.string.category_movies) else uiState.value.categoryName
        Text(text = displayTitle, style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
        Box(contentAlignment = Alignment.TopStart) {
            // Only opening happens here; closing is left to the menu's dismiss callback or the
            // item click handler, which receives menuExpanded.
            IconButton(onClick = { menuExpanded.value = true }) { CategoryComposableLambdas.sortIconLambda.invoke(currentComposer, 0) }
            DropdownMenu(
                expanded = menuExpanded.value,
                onDismissRequest = { menuExpanded.value = false }
            ) {
                // The first element of each triple is the key compared against
                // uiState.selectedSort and handed to the click handler, and the second is the
                // localized label.
                val sortOptions = listOf(
                    Triple("title", stringResource(id = R.string.sort_title), Icons.Default.SortByAlpha),
                    Triple("year", stringResource(id = R.string.sort_year), Icons.Default.DateRange),
                    Triple("rating", stringResource(id = R.string.sort_rating), Icons.Default.Star),
                    Triple("date_added", stringResource(id = R.string.sort_date_added), Icons.Default.Schedule)
                )
                sortOptions.forEach { (key, label, icon) ->
                    DropdownMenuItem(
                        text = { IconLabelRow(icon, label) },
                        onClick = remember(viewModel, key) { MainActivityCallbacks(viewModel, key, menuExpanded, 1) as () -> Unit },
                        leadingIcon = if (uiState.value.selectedSort == key) { { CategoryComposableLambdas.checkIconLambda.invoke(currentComposer, 0) } } else null
                    )
                }
            }
        }
        // Both toggle buttons use CategoryToggleAction and differ only in the integer passed, 0
        // here and 1 below. Their icons are rebuilt from uiState on each recomposition.
        IconButton(onClick = remember(viewModel) { CategoryToggleAction(viewModel, 0) as () -> Unit }) { SortDirectionIcon(uiState).invoke(currentComposer, 0) }
        IconButton(onClick = remember(viewModel) { CategoryToggleAction(viewModel, 1) as () -> Unit }) { GridSizeIcon(uiState).invoke(currentComposer, 0) }
    }
}
