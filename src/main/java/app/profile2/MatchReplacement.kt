/*
 * Expands one variable of a URL rewrite rule's replacement text (a match of
 * UrlRewriter.variablePattern) for one match of the rule's pattern: `$$` gives a dollar sign, `$n`
 * the match's group n and `${name}` its named group. A group that does not exist or took no part
 * in the match gives an empty string.
 */
package app.profile2

import app.account.UrlRewriter

class MatchReplacement(val formatter: UrlRewriter, val match: MatchResult) : (MatchResult) -> CharSequence {
    override fun invoke(variable: MatchResult): CharSequence = when {
        variable.groups[1] != null -> "$"
        variable.groups[2] != null -> variable.groupValues[2].toIntOrNull()
            ?.takeIf { it < match.groups.size }
            ?.let { match.groups[it]?.value } ?: ""
        else -> runCatching { match.groups[variable.groupValues[3]]?.value }.getOrNull() ?: ""
    }
}
