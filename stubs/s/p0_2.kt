/*
 * Stands in for a shrinker-merged callback class under its shortened name (the first argument
 * picks the body). Kind 16 is the retry a failed loadable content offers: it asks its loader
 * (loading.LoadableContent) to load again.
 */
package s

class p0_2(@JvmField val kind: Int, @JvmField val target: Any?) : () -> Unit {
    override fun invoke() {
        if (kind != 16) throw IllegalArgumentException("s.p0_2 kind $kind")
        (target as loading.LoadableContent).retry()
    }
}
