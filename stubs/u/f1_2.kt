/*
 * Stands in for androidx.compose.foundation.MutatePriority under its shortened name: holds the
 * library's priority.
 */
package u

import androidx.compose.foundation.MutatePriority

class f1_2(@JvmField val priority: MutatePriority)
