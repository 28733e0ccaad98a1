/*
 * Stands in for androidx.compose.foundation.interaction.FocusInteraction.Focus under its shortened name: the
 * library's own type, so its indication code recognises it.
 */
package y

import androidx.compose.foundation.interaction.FocusInteraction

typealias d_2 = FocusInteraction.Focus
