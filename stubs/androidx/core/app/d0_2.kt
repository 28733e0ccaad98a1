/*
 * Stands in for androidx.core.os.HandlerCompat's API 28 helper under its shortened name: c(looper)
 * is Handler.createAsync(looper).
 */
package androidx.core.app

import android.os.Handler
import android.os.Looper

object d0_2 {
    @JvmStatic fun c(looper: Looper): Handler = Handler.createAsync(looper)
}
