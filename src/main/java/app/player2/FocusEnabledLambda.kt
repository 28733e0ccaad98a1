/*
 * Focus-properties callback that lets a node take focus when key is null or enabledState is true,
 * reading the state each time it runs.
 */
package app.player2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusProperties

class FocusEnabledLambda(
    private val key: String?,
    private val enabledState: MutableState<Boolean>,
    private val kind: Int
) : (FocusProperties) -> Unit {
    override fun invoke(properties: FocusProperties) {
        when (kind) {
            0 -> properties.canFocus = key == null || enabledState.value
            else -> properties.canFocus = key == null || enabledState.value
        }
    }
}
