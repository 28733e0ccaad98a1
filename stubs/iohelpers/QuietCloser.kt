/*
 * Stands in for OkHttp's closeQuietly (okhttp3.internal, shortened class iohelpers.QuietCloser):
 * hands on to the library's own helper.
 */
package iohelpers

import okhttp3.internal.closeQuietly
import java.io.Closeable

object QuietCloser {
    @JvmStatic
    fun closeQuietly(closeable: Closeable) = closeable.closeQuietly()
}
