/*
 * One entry of an Xtream panel list (a movie, series or live channel) as XtreamClient parses it.
 */
package app.account

import com.alsario.tvv3.domain.model.ContentType

data class CatalogItem(
    @JvmField val id: String,
    val type: ContentType,
    val name: String,
    val poster: String?,
    val background: String?,
    val description: String?,
    val releaseInfo: String?,
    val rating: Float?,
    val genres: List<String>,
    val containerExtension: String?,
    val categoryId: String?,
)
