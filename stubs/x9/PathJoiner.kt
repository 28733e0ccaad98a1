// Stands in for a shrinker outline of string building (as lf.e_2.h does for two parts) under its
// shortened name: join concatenates its five parts in order.
package x9

object PathJoiner {
    @JvmStatic fun join(a: String?, b: String?, c: String?, d: String?, e: String?): String = a + b + c + d + e
}
