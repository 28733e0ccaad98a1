/*
 * The failure of an exhaustive `when` in a compiled composable that met no branch: the branch's
 * replace group is opened and closed at its key, as every branch does, and the
 * NoWhenBranchMatchedException is handed back for the caller to throw.
 */
package com.alsario.tvv3.data.local

fun unmatchedBranch(key: Int, composer: b1.u_2, isNode: Boolean): Throwable {
    composer.d0(key)
    composer.p(isNode)
    return NoWhenBranchMatchedException()
}
