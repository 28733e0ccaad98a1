/*
 * The compiled Compose form of a `when` that matched no branch: the group the branch would have
 * opened is opened and closed under its key (so the composer's groups stay balanced) and the
 * library's NoWhenBranchMatchedException is handed back for the caller to throw.
 */
package com.alsario.tvv3.data.local

import androidx.compose.runtime.Composer

object GroupExceptions {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun unmatched(key: Int, composer: Composer, isNode: Boolean): Throwable {
        composer.startReplaceGroup(key)
        composer.endReplaceGroup()
        return NoWhenBranchMatchedException()
    }
}
