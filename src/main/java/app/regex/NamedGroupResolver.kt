/*
 * Resolves a regex group by name when the MatchResult is a java.util.regex.Matcher, returning the
 * group's text with an inclusive index range, or null when the group took no part in the match.
 */
package app.regex

import app.ui.UiHelpers
import app.ranges.IndexRange
import app.text.RegexGroup
import java.util.regex.MatchResult
import java.util.regex.Matcher

class NamedGroupResolver constructor() : UiHelpers() {
    override fun getNamedGroup(result: MatchResult, name: String): RegexGroup? {
        val javaMatcher = if (result is Matcher) result else null
        if (javaMatcher == null) {
            throw UnsupportedOperationException(
                "Retrieving groups by name is not supported on this platform."
            )
        }
        val empty = IndexRange.EMPTY
        val start = javaMatcher.start(name)
        // Matcher.end is exclusive, so subtracting 1 makes the range inclusive: a group over "ab"
        // starting at 0 ends at 2, giving 0..1.
        val range = IndexRange(start, javaMatcher.end(name) - 1, 1)
        return if (start >= 0) RegexGroup(
            javaMatcher.group(name),
            range
        ) else null
    }
}
