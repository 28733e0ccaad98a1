// Stands in for kotlin.io.CloseableKt (shortened name used by the code): `closeFinally`, the helper
// the compiled `use` blocks call. The library's one is @PublishedApi internal, so its two lines are
// repeated here: close, and on an earlier failure keep the close failure as suppressed.
package io

import java.io.Closeable

object CloseableKt {
    @JvmStatic
    fun closeFinally(closeable: Closeable?, cause: Throwable?) {
        when {
            closeable == null -> Unit
            cause == null -> closeable.close()
            else -> try {
                closeable.close()
            } catch (closeException: Throwable) {
                cause.addSuppressed(closeException)
            }
        }
    }
}
