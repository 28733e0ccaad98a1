/*
 * Draws a navigation entry's label as animated-visibility content. A 16 dp leading gap is followed
 * by single-line text that ends in an ellipsis when it does not fit. Font weight and colour are
 * read from the given states during composition, so changes to either state recompose the row.
 */
package app.home.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import callbacks.ColumnContent

/**
 * selected is a plain Boolean fixed at construction, while expandedState and colorState are read
 * each time the row composes.
 */
class NavItemRowContent(
    private val item: NavItem,
    private val selected: Boolean,
    private val expandedState: MutableState<Boolean>,
    private val colorState: State<Color>
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Spacer(modifier = Modifier.width(16.dp))
            Text(
                text = item.label,
                style = MaterialTheme.typography.bodyMedium.copy(
                    fontWeight = if (selected || expandedState.value) FontWeight.Bold else FontWeight.Medium
                ),
                color = colorState.value,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}
