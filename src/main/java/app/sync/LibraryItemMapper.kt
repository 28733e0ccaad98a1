/*
 * Converts client content types into the item type strings the API expects, and turns API favorite
 * DTOs into library items for the UI. ProfileSyncRepository uses the first when sending favorites
 * and watchlist changes and the second on every list it receives.
 */
package app.sync

import com.alsario.tvv3.domain.model.ContentType
import com.alsario.tvv3.domain.model.PosterShape
import com.alsario.tvv3.domain.model.SavedLibraryItem
import com.alsario.tvv3.alsario.AlsaRioFavoriteContentDto
import java.time.Instant

/**
 * Maps [AlsaRioFavoriteContentDto] to UI [SavedLibraryItem].
 */
object LibraryItemMapper {
    /** Maps a client content type string to the API item type; unknown types fall back to "movie". */
    fun toApiLibraryItemType(itemType: String): String = when (ContentType.fromString(itemType)) {
        ContentType.MOVIE -> "movie"
        ContentType.SERIES -> "series"
        // CHANNEL and TV both become "channel", so those two cannot be told apart again from the
        // API value.
        ContentType.CHANNEL, ContentType.TV -> "channel"
        ContentType.UNKNOWN -> "movie"
    }

    fun dtoToSavedLibraryItem(dto: AlsaRioFavoriteContentDto, defaultContentType: String): SavedLibraryItem {
        val id = dto.tmdbId.toString()
        val contentType = dto.contentType ?: defaultContentType
        val title = dto.title
        // The poster falls back to the thumbnail when missing; the shape stays POSTER whichever
        // URL is used.
        val posterUrl = dto.posterUrl ?: dto.imageUrl
        // Unparseable or blank timestamps become 0
        val addedAt = dto.favoritedAt?.takeUnless { it.isBlank() }
            ?.let { runCatching { Instant.parse(it).toEpochMilli() }.getOrDefault(0L) } ?: 0L
        // The unnamed arguments fill, in order, the constructor parameters between year and
        // addedAt; addedAt is epoch milliseconds, so "1970-01-01T00:00:01Z" gives 1000.
        return SavedLibraryItem(
            id = id,
            type = contentType,
            name = title,
            poster = posterUrl,
            posterShape = PosterShape.POSTER,
            background = dto.backdropUrl,
            description = dto.description,
            releaseInfo = dto.year?.toString(),
            null,
            emptyList(),
            null,
            addedAt,
        )
    }
}
