/*
 * Stands in for Compose foundation's internal precondition helper (throwIllegalArgumentException,
 * what requirePrecondition calls on a failed check) under the names the compiled layouts call.
 */
package app.checks

object Preconditions {
    @JvmStatic
    fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalArgumentException(message)
}
