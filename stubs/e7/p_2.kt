/*
 * Stands in for com.google.android.gms.common.internal.Preconditions (play-services-basement) under
 * its shortened name: c(value, message) is checkNotEmpty.
 */
package e7

import com.google.android.gms.common.internal.Preconditions

object p_2 {
    @JvmStatic fun c(value: String?, message: Any): String = Preconditions.checkNotEmpty(value, message)
}
