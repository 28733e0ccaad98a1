// Stands in for coil.ImageLoader (shortened name used by the code; the loader an image state is
// keyed by): the library's own interface.
package t5

typealias CacheSpec = coil.ImageLoader
