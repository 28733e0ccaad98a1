/*
 * Draws the label and optional chevron inside a category chip on the live TV screen. The label
 * comes from a custom label, a Spanish name for a known category, or a default, in that priority.
 * Text colour, size and weight follow the expanded and focused flags.
 */
package com.selvemex.tv.presentation.screens.livetv

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun CategoryChipContent(
    hasCustomLabel: Boolean,
    customLabel: String,
    category: String?,
    defaultLabel: String,
    expanded: Boolean,
    focusedState: State<Boolean>
) {
    // Reading the State through delegation makes this composable recompose each time the focus
    // value changes.
    val focused by focusedState
    // The custom label wins whenever hasCustomLabel is true, even if customLabel is empty; a null
    // category falls back to defaultLabel.
    val label = if (hasCustomLabel) {
        customLabel
    } else if (category != null) {
        // Matching ignores surrounding spaces and case, so " Sports " gives "Deportes"; any
        // unlisted name shows as its trimmed original text.
        when (category.trim().lowercase()) {
            "entertainment" -> "Entretenimiento"
            "sports", "sport" -> "Deportes"
            "movies", "movie" -> "Peliculas"
            "news" -> "Noticias"
            "kids", "children" -> "Infantil"
            "documentary", "documentaries" -> "Docs"
            "international" -> "Internacional"
            "music" -> "Musica"
            "lifestyle" -> "Estilo"
            "culture and education", "culture & education" -> "Cultura"
            else -> category.trim()
        }
    } else {
        defaultLabel
    }
    // Expanded and focused chips share one style, white at 12sp bold; only an idle chip is muted
    // at 11sp semibold.
    val contentColor = if (expanded) Color.White else if (focused) Color.White else CoreColors.LiveTVAccentMuted
    val titleSize = if (expanded) 12.sp else if (focused) 12.sp else 11.sp
    val titleWeight = if (!expanded && !focused) FontWeight.SemiBold else FontWeight.Bold

    Row(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the label the row's leftover width, so the 18dp chevron always fits and
        // a long label is cut to one line with an ellipsis.
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            color = contentColor,
            fontSize = titleSize,
            fontWeight = titleWeight,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // Only the expanded flag adds the chevron; focus alone never shows it.
        if (expanded) {
            Icon(
                imageVector = Icons.Filled.ChevronRight,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = Color.White
            )
        }
    }
}
