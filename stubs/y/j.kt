/*
 * Stands in for an androidx.compose.foundation.interaction Interaction (shortened name) that a
 * release emits. Plain: an Interaction with no members called.
 */
package y

import androidx.compose.foundation.interaction.Interaction

class j : Interaction
