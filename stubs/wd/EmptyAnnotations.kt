// Stands in for kotlin.collections.EmptySet as the code passes it for "no annotations"
// (Moshi's adapter(type, annotations, name)); it is the library's own empty set.
package wd

class EmptyAnnotations private constructor() {
    companion object : Set<Annotation> by emptySet() {
        @JvmField
        val INSTANCE: Set<Annotation> = emptySet()
    }
}
