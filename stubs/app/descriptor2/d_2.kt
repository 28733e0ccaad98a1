/*
 * Stands in for kotlin.LazyKt (kotlin-stdlib): L is lazy(mode, initializer).
 */
package app.descriptor2

object d_2 {
    @JvmStatic
    fun <T> L(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = lazy(mode, initializer)
}
