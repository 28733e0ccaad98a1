/*
 * Draws the favorite heart, filled or outlined by isFavorite, with an accessibility description
 * picked by the same flag.
 */
package com.selvemex.tv.presentation.screens.livetv

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selvemex.tv.R

@Composable
internal fun FavoriteIconContent(
    isFavorite: Boolean,
    isSelected: Boolean,
    isFocused: MutableState<Boolean>,
) {
    val icon = if (isFavorite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder
    val contentDescription = stringResource(
        if (isFavorite) {
            R.string.favorites_remove_description
        } else {
            R.string.favorites_add_description
        },
    )

    // Branches are checked in order, so focus overrides selection and selection overrides plain
    // favorite status; for example, selected and favorite but unfocused gives 0xFF7F1D1D.
    val tint = when {
        isFocused.value && isFavorite -> Color(0xFFFFD1D1)
        isFocused.value -> Color.White
        isSelected && isFavorite -> Color(0xFF7F1D1D)
        isSelected -> Color(0xFF334155)
        isFavorite -> Color(0xFFFF5A5F)
        else -> primaryTextColor.copy(alpha = 0.62f)
    }

    // Reading isFocused.value here makes the icon grow from 17dp to 20dp whenever the button gains
    // focus.
    Icon(
        imageVector = icon,
        contentDescription = contentDescription,
        modifier = Modifier.size(if (isFocused.value) 20.dp else 17.dp),
        tint = tint,
    )
}
