/*
 * Shows a refresh icon followed by a text label, laid out as the contents of a button; the icon
 * has no content description.
 */
package com.selvemex.tv.presentation.screens.auth

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * As a RowScope extension it can only be called inside a Row; the label's 8 dp start padding
 * spaces it from the 18 dp icon.
 */
@Composable
fun RowScope.RefreshButtonContent(label: String) {
    Icon(Icons.Outlined.Refresh, contentDescription = null, modifier = Modifier.size(18.dp))
    Text(label, modifier = Modifier.padding(start = 8.dp))
}
