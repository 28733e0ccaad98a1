/*
 * Stands in for androidx.compose.animation.AnimatedVisibilityScope under its shortened name: the
 * library's own scope type, which AnimatedVisibility's content (and AnimatedContent's, through
 * r.k_2) is given.
 */
package r

typealias x = androidx.compose.animation.AnimatedVisibilityScope
