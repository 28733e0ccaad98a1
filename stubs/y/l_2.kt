/*
 * Stands in for androidx.compose.foundation.interaction.PressInteraction.Cancel under its shortened
 * name (it holds the press it ends): the library's own type, so its indication code recognises it.
 */
package y

import androidx.compose.foundation.interaction.PressInteraction

typealias l_2 = PressInteraction.Cancel
