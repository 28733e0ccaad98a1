package app.ui.iptv

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Label (kind 0) or placeholder (kind 1) slot of IPTVTextField: the text alone, coloured and sized
 * by the OutlinedTextField slot it sits in. The kinds draw alike.
 */
class LabelContent(private val text: String, private val kind: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(text = text)
    }
}
