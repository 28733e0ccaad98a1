/*
 * Renders the microphone icon with the search navigation string as its content description, using
 * the tint to signal the button's state.
 */
package search.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.selvemex.tv.R

@Composable
fun VoiceSearchIcon(active: MutableState<Boolean>, primary: Boolean) {
    val imageVector = Icons.Default.Mic
    val string = stringResource(R.string.nav_search)
    // Listening takes priority, showing the error color even when primary is true. Otherwise, a
    // non-primary icon uses onSurfaceVariant at 38% opacity.
    Icon(imageVector, string, tint = when {
        active.value -> MaterialTheme.colorScheme.error
        primary -> MaterialTheme.colorScheme.primary
        else -> MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.38f)
    })
}
