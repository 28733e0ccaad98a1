/*
 * Lays out the category search controls inside a row: a SearchInput and a rounded, fixed-width
 * outlined text field, both tied to one shared query state. Each control gets its own
 * SearchQueryListener. On every text change the listener writes the text into searchQuery and then
 * forwards it to the view model, so the text field's value and the view model stay in step. The
 * caller owns searchQuery, and it must outlive recompositions for the text to persist.
 */
package com.selvemex.tv.presentation.screens.category

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import searchinput.SearchInput
import app.ui.theme.AppColors.accent as AccentColor

@Composable
fun RowScope.CategorySearchField(
    viewModel: CategoryViewModel,
    searchQuery: MutableState<String>
) {
    // The listener is remembered only under viewModel, so it keeps the searchQuery it was first
    // built with; passing a different state object for the same viewModel would not reach it.
    SearchInput(
        remember(viewModel) { SearchQueryListener(viewModel, searchQuery, 0) },
        Modifier.padding(end = 8.dp),
        false
    )
    // The fixed 300dp width keeps the text field from taking all leftover row space beside the
    // SearchInput.
    Box(modifier = Modifier.width(300.dp).padding(end = 16.dp)) {
        OutlinedTextField(
            value = searchQuery.value,
            onValueChange = remember(viewModel) { SearchQueryListener(viewModel, searchQuery, 1) },
            modifier = Modifier.fillMaxWidth(),
            placeholder = { CategoryComposableLambdas.contentLambda.invoke(currentComposer, 0) },
            leadingIcon = { CategoryComposableLambdas.searchIconLambda.invoke(currentComposer, 0) },
            trailingIcon = if (searchQuery.value.isNotEmpty()) {
                { SortButtonContent(viewModel, searchQuery).invoke(currentComposer, 0) }
            } else null,
            singleLine = true,
            shape = RoundedCornerShape(24.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedContainerColor = MaterialTheme.colorScheme.surface,
                unfocusedContainerColor = MaterialTheme.colorScheme.surface,
                focusedBorderColor = AccentColor,
                unfocusedBorderColor = MaterialTheme.colorScheme.outline.copy(alpha = 0.5f)
            )
        )
    }
}
