// Stands in for androidx.media3.common.Timeline (shortened name used by the code): the library's own class.
package p0

typealias N = androidx.media3.common.Timeline
