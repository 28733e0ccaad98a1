/*
 * Stands in for DoubleCheck.provider (jd.a_2.a) under the name CodecUtils imports: the provider
 * built once on first get() and then shared.
 */
package app.inject

object ScopedProviders {
    @Suppress("UNCHECKED_CAST")
    fun scoped(delegate: javax.inject.Provider<*>): ScopedProvider = jd.a_2.a(delegate as javax.inject.Provider<Any?>)
}
