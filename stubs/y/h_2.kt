/*
 * Stands in for androidx.compose.foundation.interaction.HoverInteraction.Enter under its shortened name: the
 * library's own type, so its indication code recognises it.
 */
package y

import androidx.compose.foundation.interaction.HoverInteraction

typealias h_2 = HoverInteraction.Enter
