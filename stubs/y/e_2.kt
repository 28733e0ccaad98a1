/*
 * Stands in for androidx.compose.foundation.interaction.FocusInteraction.Unfocus under its shortened name (it holds
 * the interaction it ends): the library's own type, so its indication code recognises it.
 */
package y

import androidx.compose.foundation.interaction.FocusInteraction

typealias e_2 = FocusInteraction.Unfocus
