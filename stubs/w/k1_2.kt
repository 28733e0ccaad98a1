/*
 * Stands in for foundation's drag/scroll scope (shortened name), the receiver a drag block runs
 * on. Plain: the library's scope.
 */
package w

interface k1_2
