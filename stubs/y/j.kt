/*
 * Stands in for androidx.compose.foundation.interaction.Interaction under its shortened name: the
 * library's own type, so the interactions the library emits pass the code's `as y.j` casts.
 */
package y

import androidx.compose.foundation.interaction.Interaction

typealias j = Interaction
