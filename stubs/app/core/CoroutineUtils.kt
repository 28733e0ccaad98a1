/*
 * Stands in for kotlin.ResultKt.throwOnFailure (what a compiled suspend body calls on the result
 * it resumes with) under the project name the compiled callers import; hands on to the standard
 * library's own check through sb.f_2 (a failure rethrows its exception).
 */
package app.core

object CoroutineUtils {
    @JvmStatic fun throwOnFailure(result: Any?) = sb.f_2.A(result)
}
