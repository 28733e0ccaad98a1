package com.selvemex.tv.presentation.screens.category.components

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import com.selvemex.tv.domain.model.ContentItem
import com.selvemex.tv.presentation.screens.home.GoogleTVPosterContentCard
import timber.log.Timber

@Composable
private fun CategoryContentCard(
    item: ContentItem,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    focusRequester: FocusRequester? = null,
    onSelected: (String?) -> Unit = {}
) {
    // Use backdropUrl if available, otherwise fallback to imageUrl
    val hoverBackdrop = item.backdropUrl ?: item.imageUrl

    // Debug logging
    androidx.compose.runtime.LaunchedEffect(item.title, item.backdropUrl, item.imageUrl) {
        Timber.d("CategoryContentCard: '${item.title}' - backdropUrl: ${item.backdropUrl}, imageUrl: ${item.imageUrl}, hoverBackdrop: $hoverBackdrop")
    }

    // Tracks focus, not pointer hover; it is set from onFocusChanged on the card below.
    var isHovered by remember { mutableStateOf(false) }
    var wasHovered by remember { mutableStateOf(false) }

    // Update parent when hover state changes
    androidx.compose.runtime.LaunchedEffect(isHovered) {
        // Also runs on first composition with false; nothing is sent until this card has had focus.
        if (isHovered) {
            wasHovered = true
            // Uses hoverBackdrop from this launch; a URL change while focused is not re-sent until
            // focus changes.
            onSelected(hoverBackdrop)
        } else if (wasHovered) {
            onSelected(null) // Clear when not hovered
        }
    }

    ContentCard(
        item = item,
        onClick = onClick,
        modifier = modifier.onFocusChanged { isHovered = it.isFocused },
        focusRequester = focusRequester
    )
}

/**
 * A category grid cell: the poster card, reporting its backdrop through [onSelected] while
 * focused, with the title below when [showDetails].
 */
@Composable
fun ContentItemCard(
    item: ContentItem,
    showDetails: Boolean,
    onClick: () -> Unit,
    onSelected: (String?) -> Unit,
    focusRequester: FocusRequester?,
) {
    Column {
        CategoryContentCard(item, onClick, Modifier, focusRequester, onSelected)
        if (showDetails) {
            Text(item.title, maxLines = 1, color = AppColors.textPrimary)
        }
    }
}

/** The poster card of a grid cell, focusable through [focusRequester] when given. */
@Composable
private fun ContentCard(item: ContentItem, onClick: () -> Unit, modifier: Modifier, focusRequester: FocusRequester?) {
    GoogleTVPosterContentCard(
        item = item,
        onClick = onClick,
        width = 160.dp,
        height = 240.dp,
        modifier = if (focusRequester != null) modifier.focusRequester(focusRequester) else modifier,
    )
}
