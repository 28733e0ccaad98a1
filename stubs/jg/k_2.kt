/*
 * Stands in for kotlin-reflect's LazyWrappedType (shortened name): a type computed on first use
 * by [computation] under [storageManager], here held lazily.
 * Plain: kotlin-reflect is no dependency of this project, and only ActionCallback kinds 3 and 4 (kotlin-reflect's own lambdas merged into that class, which nothing constructs) name it.
 */
package jg

class k_2(
    @JvmField val storageManager: Any?,
    computation: () -> Any?,
) {
    val value: Any? by lazy(computation)
}
