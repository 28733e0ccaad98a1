/*
 * Carries the message of a failed load as one LoadResult case.
 */
package app.compose

/** A failed load with its error message */
data class ErrorResult(
    val message: String,
) : LoadResult {
    override fun toString(): String = "Error(message=$message)"
}
