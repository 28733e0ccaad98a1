/*
 * Builds the inner content of a back button: a mirrored arrow, an 8 dp gap and the label "Volver".
 * As a RowScope extension it can only be called inside a Row-scoped slot, such as a Button's
 * content.
 */
package com.selvemex.tv.presentation.screens.player

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun RowScope.BackButtonContent() {
    // A null description marks the icon as decorative, so the text names the action. The
    // AutoMirrored arrow flips in right-to-left layouts.
    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
    Spacer(modifier = Modifier.width(8.dp))
    Text(text = "Volver")
}
