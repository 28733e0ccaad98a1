/*
 * The poster-size combine transform of the home view model: pairs the poster card width and height
 * (dp) into one value.
 */
package app.home

import kotlin.coroutines.Continuation

internal class LayoutFlowTransform(
    private val kind: Int,
    completion: Continuation<*>?,
) : suspend (Int, Int) -> Pair<Int, Int> {

    override suspend fun invoke(width: Int, height: Int): Pair<Int, Int> = Pair(width, height)
}
