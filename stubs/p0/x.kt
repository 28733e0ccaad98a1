// Stands in for androidx.media3.common.MediaItem (shortened name used by the code; a final class).
package p0

typealias x = androidx.media3.common.MediaItem
