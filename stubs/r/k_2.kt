/*
 * Stands in for androidx.compose.animation.AnimatedContentScope (shortened name used by the code):
 * the library's own scope type, which a NavHost destination's content is given.
 */
package r

typealias k_2 = androidx.compose.animation.AnimatedContentScope
