// Stands in for androidx.tv.material3.FilterChip (not served); hands on to
// androidx.compose.material3.FilterChip, the TV content slot becoming its label.
package androidx.tv.material3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun FilterChip(
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) = androidx.compose.material3.FilterChip(selected = selected, onClick = onClick, label = content, modifier = modifier)
