/*
 * Stands in for coil.compose.AsyncImagePainter.State.Error under its shortened name: f_2(painter,
 * result) is the library's Error state with that painter and result; b is its ErrorResult.
 */
package u5

import coil.compose.AsyncImagePainter

class f_2(@JvmField val error: AsyncImagePainter.State.Error) : i_2(error) {
    @JvmField val b: e6.ErrorResultRef = e6.ErrorResultRef(error.result)

    constructor(painter: b2.c_2?, result: e6.ErrorResultRef) : this(AsyncImagePainter.State.Error(painter?.painter, result.result))
}
