/*
 * Renders a confirm TextButton that reads the edited name from a shared MutableState. It hands
 * that text to onConfirm, and it is enabled only for a real change.
 */
package profile.components

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

class RenameDeviceButton(
    private val onConfirm: (String) -> Unit,
    private val currentName: String,
    private val nameState: MutableState<String>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The remembered lambda reads nameState.value when clicked, not when built, so it sends
        // the text as currently edited.
        TextButton(
            onClick =
                remember(onConfirm) {
                    { onConfirm(nameState.value) }
                },
            // Only a non-blank name that differs from the current one can be confirmed
            enabled = (!nameState.value.isBlank() && nameState.value != currentName),
            content = ProfileComponentLambdas.confirmButtonContent,
        )
    }
}
