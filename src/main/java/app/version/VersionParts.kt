/*
 * Version-tag helpers of the update check: the numeric parts of a release tag, and the tag in a
 * plain comparable form.
 */
package app.version

/**
 * The dot-separated numbers of a tag, a leading "v" dropped: "v2.7.17" gives [2, 7, 17]. Null for a
 * blank tag or one with a part that is no number ("2.7-beta").
 */
fun parseVersionParts(tag: String): List<Int>? {
    val text = normalizeVersion(tag)
    if (text.isEmpty()) return null
    val parts = text.split('.').map { it.toIntOrNull() ?: return null }
    return parts
}

/** The tag trimmed, without a leading "v" or "V", in lower case: " V2.7.17-RC " gives "2.7.17-rc". */
fun normalizeVersion(tag: String): String = tag.trim().trimStart('v', 'V').lowercase()
