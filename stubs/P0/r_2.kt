// Stands in for androidx.media3.exoplayer.trackselection.DefaultTrackSelector (shortened name used by
// the code): the library's own class.
package P0

typealias r_2 = androidx.media3.exoplayer.trackselection.DefaultTrackSelector
