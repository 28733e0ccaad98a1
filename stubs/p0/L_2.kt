// Stands in for androidx.media3.common.Timeline.Period (shortened name used by the code): the
// library's own class.
package p0

typealias L_2 = androidx.media3.common.Timeline.Period
