/*
 * Stands in for coil.request.ErrorResult as the code reads it (the type is never named there; it
 * is the result of the shortened u5.f_2): holds the library's ErrorResult; c is its throwable.
 */
package e6

import coil.request.ErrorResult

class ErrorResultRef(@JvmField val result: ErrorResult) {
    @JvmField val c: Throwable = result.throwable
}
