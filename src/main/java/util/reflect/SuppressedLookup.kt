package util.reflect

import java.lang.reflect.Method

/**
 * Reflective handle to Throwable.addSuppressed(Throwable), or null when it is not available.
 */
object SuppressedLookup {
    val addSuppressedMethod: Method?

    init {
        val methods = Throwable::class.java.methods
        // Matches only the exact one-argument Throwable overload; stays null when no public method
        // has that name and signature.
        addSuppressedMethod = methods
            .firstOrNull { m ->
                m.name == "addSuppressed" && m.parameterTypes.size == 1 && m.parameterTypes[0] == Throwable::class.java
            }
        // The getSuppressed lookup is performed but its result is not kept.
        methods.firstOrNull { it.name == "getSuppressed" }
    }
}
