// Stands in for androidx.media3.exoplayer.source.MediaSource.MediaPeriodId (shortened name used by
// the code): the library's own class.
package M0

typealias B_2 = androidx.media3.exoplayer.source.MediaSource.MediaPeriodId
