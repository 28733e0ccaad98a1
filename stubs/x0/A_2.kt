// Stands in for androidx.media3.exoplayer.ExoPlayer (shortened name used by the code): the library's own interface.
package x0

typealias A_2 = androidx.media3.exoplayer.ExoPlayer
