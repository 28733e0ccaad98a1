/*
 * Stands in for coil.compose.AsyncImagePainter.State.Loading under its shortened name: g_2(painter)
 * is the library's Loading state with that painter.
 */
package u5

import coil.compose.AsyncImagePainter

class g_2(@JvmField val loading: AsyncImagePainter.State.Loading) : i_2(loading) {
    constructor(painter: b2.c_2?) : this(AsyncImagePainter.State.Loading(painter?.painter))
}
