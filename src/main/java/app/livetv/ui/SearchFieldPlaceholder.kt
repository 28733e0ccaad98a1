package app.livetv.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp

import com.selvemex.tv.R
import com.selvemex.tv.presentation.components.livetv.mutedTextColor

/**
 * Search field decoration: shows a hint while the query is empty, then the inner text field.
 *
 * @property queryState Mutable state tracking the current query.
 */
class SearchFieldPlaceholder(
    private val queryState: MutableState<String>,
) : @Composable (@Composable () -> Unit) -> Unit {
    /**
     * @param innerTextField Inner text field content.
     */
    @Composable
    override fun invoke(innerTextField: @Composable () -> Unit) {
        // The hint shows only while the query is empty and disappears with the first typed
        // character.
        if (queryState.value.isEmpty()) {
            Text(
                text = stringResource(R.string.channels_search_hint),
                color = mutedTextColor.copy(alpha = 0.6f),
                fontSize = 13.sp,
            )
        }
        // Called on every path, including while the hint is shown. Without it the field would have
        // no editable area.
        innerTextField()
    }
}
