package app.collections

/** The shared empty list (Kotlin's own). */
class EmptyList2 private constructor() {
    companion object {
        @JvmField
        val INSTANCE: List<Nothing> = emptyList()
    }
}
