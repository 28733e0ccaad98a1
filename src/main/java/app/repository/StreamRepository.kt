/*
 * The streams source the player and detail screens resolve playback through; StreamResolver is
 * its implementation.
 */
package app.repository

import app.error.CatalogState
import com.alsario.tvv3.domain.model.Stream

interface StreamRepository {
    /** The playable streams of a title or channel, or an ApiError with the backend's status. */
    suspend fun getStreams(contentType: String, videoId: String): CatalogState<List<Stream>>
}
