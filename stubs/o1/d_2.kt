/*
 * Stands in for kotlin.jvm.internal.markers.KMappedMarker under its shortened name: the member-less
 * marker that compiled Kotlin puts on a class implementing a Kotlin collection type (here an
 * Iterable); the library's own interface.
 */
package o1

typealias d_2 = kotlin.jvm.internal.markers.KMappedMarker
