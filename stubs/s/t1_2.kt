/*
 * Stands in for androidx.compose.animation.core's SeekableTransitionState companion (shortened
 * name): b the lazily made SnapshotStateObserver (n1.u_2) of seekable transitions, a its
 * on-changed callback. Plain: the library keeps them private.
 */
package s

object t1_2 {
    @JvmField val a: (Any) -> Unit = { }
    @JvmField val b: Lazy<n1.u_2> = lazy { n1.u_2 { it() }.also { it.observer.start() } }
}
