/*
 * Stands in for androidx.tv.material3.SurfaceColors (not served here): the container and content
 * colours of a non-interactive surface, as packed Compose colour values (0 for the content colour
 * means "the content colour for the container", the library's default).
 */
package ui.style

class l1_2(@JvmField val container: Long, @JvmField val content: Long)
