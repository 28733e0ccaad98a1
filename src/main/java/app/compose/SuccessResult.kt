/*
 * Wraps a loaded CatalogPage as the success case of LoadResult.
 */
package app.compose

import app.media.CatalogPage

/** Results were successfully loaded */
data class SuccessResult(
    val data: CatalogPage,
) : LoadResult {
    override fun toString(): String = "Success(data=$data)"
}
