/*
 * The favourite mark the live TV guide's channel item (app/player2/EpgComposablesKt.channelItem)
 * shows beside a favourite channel's name: a small star in the accent colour.
 */
package app.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.accentColor

@Composable
fun FavoriteIndicator(modifier: Modifier = Modifier) {
    Icon(imageVector = Icons.Filled.Star, contentDescription = null, modifier = modifier.size(14.dp), tint = accentColor())
}
