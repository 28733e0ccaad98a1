/*
 * Stands in for the foundation interaction that ends an earlier one (the library's
 * FocusInteraction.Unfocus / PressInteraction.Release / HoverInteraction.Exit shape: it holds the
 * interaction it ends) under its shortened name; it is an Interaction of the library.
 */
package y

import androidx.compose.foundation.interaction.Interaction

class l_2(@JvmField val previous: Any?) : Interaction
