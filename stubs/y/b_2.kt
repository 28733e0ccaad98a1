/*
 * Stands in for androidx.compose.foundation.interaction.DragInteraction.Start under its shortened name: the
 * library's own type, so its indication code recognises it.
 */
package y

import androidx.compose.foundation.interaction.DragInteraction

typealias b_2 = DragInteraction.Start
