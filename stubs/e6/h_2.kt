/*
 * Stands in for coil.request.ImageRequest.Builder under its shortened name: c is the data, h the
 * transformations, d crossfade; b builds the library's ImageRequest on the library's own Builder
 * (a final class).
 */
package e6

import android.content.Context
import coil.request.ImageRequest
import coil.transform.Transformation

class h_2(context: Context) {
    private val builder = ImageRequest.Builder(context)
    @JvmField var c: Any? = null
    @JvmField var h: List<*>? = null

    fun d(enable: Boolean): h_2 {
        builder.crossfade(enable)
        return this
    }

    @Suppress("UNCHECKED_CAST")
    fun b(): ImageRequest {
        builder.data(c)
        h?.let { builder.transformations(it as List<Transformation>) }
        return builder.build()
    }
}
