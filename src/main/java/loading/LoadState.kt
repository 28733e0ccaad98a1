/*
 * The state of a piece of content that loads: still loading, failed with a message, or loaded
 * with its data.
 */
package loading

sealed interface LoadState

object Loading : LoadState

data class Failed(val message: String) : LoadState

data class Loaded(val data: Any?) : LoadState
