/*
 * Stands in for the foundation object that the compiled overscroll-factory lambda (kind 27 of
 * app/download/NavGraphActionDispatcher) reads first and drops; its call does not tell which one,
 * and the served foundation's defaultOverscrollFactory reads nothing before LocalContext, so a is
 * this object itself.
 */
package u

object j {
    @JvmField val a: Any = this
}
