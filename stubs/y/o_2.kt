/*
 * Stands in for androidx.compose.foundation.interaction.PressInteraction under its shortened name: the
 * library's own type, so its indication code recognises it.
 */
package y

import androidx.compose.foundation.interaction.PressInteraction

typealias o_2 = PressInteraction
