/*
 * Hides the keyboard through the given controller when a keyboard action fires; a null controller
 * makes the action do nothing.
 */
package app.settings2

import app.catalog.KeyboardActionScope
import app.keyboard.KeyboardController
import app.keyboard.KeyboardControllerImpl

class ImeActionHandler(
    val onAction: KeyboardController?,
    val variant: Int,
) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(scope: KeyboardActionScope) {
        when (variant) {
            // The controller must be a KeyboardControllerImpl, otherwise the cast throws.
            0 -> { if (onAction != null) (onAction as KeyboardControllerImpl).hide() }
            else -> { if (onAction != null) (onAction as KeyboardControllerImpl).hide() }
        }
    }
}
