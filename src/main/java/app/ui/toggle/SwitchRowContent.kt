/*
 * Holds a composable lambda that draws a Switch with the given checked state and modifier, passing
 * false and null for its two other arguments.
 */
package app.ui.toggle

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.widget.Switch

private val SwitchRowContent: @Composable (Boolean, Modifier) -> Unit =
        { checked, modifier ->
            Switch(checked, modifier, false, null)
        }
