package searchinput

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import search.components.VoiceSearchButton

/**
 * The voice input beside a search field: what is recognised goes to [onQuery]. A non-primary
 * input is shown disabled.
 */
@Composable
fun SearchInput(
    onQuery: (String) -> Unit,
    modifier: Modifier = Modifier,
    primary: Boolean = true,
) {
    VoiceSearchButton(onQuery, modifier, primary)
}
