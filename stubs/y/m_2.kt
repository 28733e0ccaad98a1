/*
 * Stands in for androidx.compose.foundation.interaction.PressInteraction.Press under its shortened name: the
 * library's own type, so its indication code recognises it.
 */
package y

import androidx.compose.foundation.interaction.PressInteraction

typealias m_2 = PressInteraction.Press
