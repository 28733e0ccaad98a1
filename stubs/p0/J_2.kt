// Stands in for androidx.media3.common.Player (shortened name used by the code): the library's own interface.
package p0

typealias J_2 = androidx.media3.common.Player
