/*
 * Stands in for coil.compose.AsyncImagePainter.State under its shortened name: holds the
 * library's state; of() hands a state the library made over as the matching stand-in (g_2 for
 * Loading, f_2 for Error).
 */
package u5

import coil.compose.AsyncImagePainter

open class i_2(@JvmField val state: AsyncImagePainter.State) {
    override fun equals(other: Any?): Boolean = other is i_2 && other.state == state
    override fun hashCode(): Int = state.hashCode()

    companion object {
        @JvmStatic fun of(state: AsyncImagePainter.State): i_2 = when (state) {
            is AsyncImagePainter.State.Loading -> g_2(state)
            is AsyncImagePainter.State.Error -> f_2(state)
            else -> i_2(state)
        }
    }
}
