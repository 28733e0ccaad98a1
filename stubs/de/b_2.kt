/*
 * Stands in for kotlin.internal.PlatformImplementations (its JDK 8 form, shortened name): a is
 * the instance; j0(matcher, name) is getMatchResultNamedGroup.
 */
package de

import java.util.regex.Matcher

class b_2 {
    /** The named group of the matcher's match, or null when it did not take part. */
    fun j0(matcher: Matcher, name: String): bh.h_2.Group? {
        val start = matcher.start(name)
        return if (start >= 0) bh.h_2.Group(matcher.group(name), start until matcher.end(name)) else null
    }

    companion object {
        @JvmField val a = b_2()
    }
}
