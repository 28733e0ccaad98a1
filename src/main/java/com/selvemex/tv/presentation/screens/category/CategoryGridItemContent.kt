/*
 * Provides a grid cell that holds only a loading indicator. Because it is declared on
 * LazyGridItemScope, it can only be called from inside a lazy grid item's content.
 */
package com.selvemex.tv.presentation.screens.category

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selvemex.tv.presentation.components.LoadingIndicator

/**
 * Centered loading indicator shown as a full-width grid item
 */
@Composable
fun LazyGridItemScope.CategoryGridItemContent() {
    // The 24dp vertical padding leaves room above and below the spinner within the cell.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 24.dp),
        contentAlignment = Alignment.Center
    ) {
        LoadingIndicator()
    }
}
