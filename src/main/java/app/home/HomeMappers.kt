/*
 * Mappings the home view model's tasks share: a home poster as the input of a library toggle, and
 * the GRID layout's rows rebuilt from the catalog rows (the rows that have items, in order).
 */
package app.home

import com.alsario.tvv3.domain.model.CatalogRow
import com.alsario.tvv3.domain.model.LibraryEntryInput
import com.alsario.tvv3.domain.model.MetaPreview

object HomeMappers {

    /**
     * The library entry of a poster; libraryKey is the source the entry is saved under. The year is
     * the first four-digit run of the release info, so "2019–2021" gives 2019.
     */
    fun toLibraryEntryInput(preview: MetaPreview, libraryKey: String): LibraryEntryInput {
        val year = Regex("(\\d{4})").find(preview.releaseInfo ?: "")?.groupValues?.getOrNull(1)?.toIntOrNull()
        return LibraryEntryInput(
            itemId = preview.id,
            itemType = preview.apiType,
            title = preview.name,
            year = year,
            poster = preview.poster,
            posterShape = preview.posterShape,
            background = preview.background,
            logo = preview.logo,
            description = preview.description,
            releaseInfo = preview.releaseInfo,
            imdbRating = preview.imdbRating,
            genres = preview.genres,
            addonBaseUrl = libraryKey,
        )
    }

    /** The GRID layout's rows: the catalog rows that have items; the previous grid rows are replaced. */
    fun rebuildGridRows(viewModel: HomeViewModel2, previous: List<Any?>, rows: List<CatalogRow>): List<Any?> =
        rows.filter { it.items.isNotEmpty() }
}
