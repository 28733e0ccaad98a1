// Stands in for androidx.media3.exoplayer.source.MediaSource (shortened name used by the code): the
// library's own interface.
package M0

typealias a_2 = androidx.media3.exoplayer.source.MediaSource
