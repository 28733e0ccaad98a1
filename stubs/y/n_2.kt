/*
 * Stands in for androidx.compose.foundation.interaction.PressInteraction.Release under its shortened name (it holds
 * the interaction it ends): the library's own type, so its indication code recognises it.
 */
package y

import androidx.compose.foundation.interaction.PressInteraction

typealias n_2 = PressInteraction.Release
