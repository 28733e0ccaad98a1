/*
 * Lays out the inside of a home button in a Row: a home icon, an 8 dp gap, then the label.
 */
package com.selvemex.tv.presentation.screens.player

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun RowScope.HomeButtonContent() {
    // The icon has no description because the Text beside it already names the button for
    // accessibility services.
    Icon(Icons.Default.Home, contentDescription = null)
    Spacer(Modifier.width(8.dp))
    Text("Home")
}
