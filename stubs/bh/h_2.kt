/*
 * Stands in for kotlin.text.MatcherMatchResult (a regex match) under its shortened name, over the
 * JDK matcher it wraps: a_3 the matcher, a() groupValues (bh.f_2), c the groups (size, f(index)
 * get, g the match they belong to).
 */
package bh

import java.util.regex.Matcher

class h_2(@JvmField val a_3: Matcher, @JvmField val input: CharSequence) {
    @JvmField val c = Groups(this)

    /** groupValues: each group's text, "" for a group that did not take part. */
    fun a(): f_2 = f_2(List(a_3.groupCount() + 1) { a_3.group(it) ?: "" })

    /** MatchGroupCollection: size, get(index) (f) and the match it belongs to (g). */
    class Groups(@JvmField val g: Any) {
        private val match get() = g as h_2
        val size: Int get() = match.a_3.groupCount() + 1
        fun f(index: Int): Group? = match.a_3.group(index)?.let { Group(it, match.a_3.start(index) until match.a_3.end(index)) }
    }

    /** MatchGroup: a the value, b its range. */
    class Group(@JvmField val a: String, @JvmField val b: IntRange)
}
