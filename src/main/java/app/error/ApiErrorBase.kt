/*
 * Outcome of a data-layer call as emitted to view models: CatalogEventNone while loading,
 * CatalogSuccess with the data, or ApiError with a message and optional HTTP code. CatalogState<T>
 * and CatalogResult<T> are the same type, named with the data it carries on success.
 */
package app.error

sealed class ApiErrorBase

typealias CatalogState<T> = ApiErrorBase

typealias CatalogResult<T> = ApiErrorBase

data class CatalogSuccess<out T>(val data: T) : ApiErrorBase()

object CatalogEventNone : ApiErrorBase() {
    override fun toString(): String = "Loading"
}
