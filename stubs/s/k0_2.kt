/*
 * Stands in for androidx.compose.animation.core's MutationInterruptedException (internal to the
 * library) under its shortened name: the same CancellationException with the message the caller
 * gives ("Mutation interrupted").
 */
package s

import kotlinx.coroutines.CancellationException

class k0_2(message: String) : CancellationException(message)
