/*
 * Stands in for Compose UI text's TypefaceResult.Immutable under its shortened name: a resolved
 * typeface that will not change; f is the typeface, also its state value. A plain stand-in: the
 * library keeps the class internal (the resolver stand-in e3.k_2 hands over its own states).
 */
package e3

class f0_2(@JvmField val f: Any?) : b1.f3_2<Any?> {
    override val value: Any? get() = f
}
