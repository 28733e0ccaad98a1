/*
 * Stands in for foundation's press-gesture scope (shortened name), the receiver of a press
 * handler. Plain: the library's scope.
 */
package w

interface g1_2
