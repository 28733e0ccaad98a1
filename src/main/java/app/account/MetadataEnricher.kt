/*
 * The account's offline-download records for the downloads sync and library: refresh reads them
 * from the backend (null when they can't be read), fetchDownloads and fetchDownload (by the title's
 * content id) hand out those records, and enrich turns them into the titles' details for display.
 * getOfflineDownload asks the backend for a new title's record before it is downloaded. A record
 * carries the title's content id, the backend's record id, its status and its expiry in epoch
 * milliseconds (blank when the backend gives none).
 */
package app.account

import com.alsario.tvv3.alsario.AlsaRioOfflineDownloadDto
import com.alsario.tvv3.alsario.AlsaRioRequestOfflineDownloadDto
import com.alsario.tvv3.domain.model.Meta
import java.time.Instant

data class OfflineDownloadRecord(
    val id: Long,
    val remoteId: Long,
    val status: String,
    val expiresAt: String,
)

class MetadataEnricher(
    private val api: ApiService,
) {
    suspend fun refresh(): List<OfflineDownloadRecord>? {
        val response = runCatching { api.getOfflineDownloads() }.getOrNull() ?: return null
        if (!response.isSuccessful) return null
        return response.body().orEmpty().mapNotNull { it.toRecord() }
    }

    suspend fun fetchDownloads(): List<OfflineDownloadRecord>? = refresh()

    suspend fun fetchDownload(contentId: Long): OfflineDownloadRecord? =
        refresh()?.firstOrNull { it.id == contentId }

    /** Requests the backend's download record of title [contentId]; null when it refuses or can't be reached. */
    suspend fun getOfflineDownload(contentId: Long): AlsaRioOfflineDownloadDto? =
        runCatching { api.requestOfflineDownload(AlsaRioRequestOfflineDownloadDto(contentId)) }.getOrNull()
            ?.takeIf { it.isSuccessful }?.body()

    /** Deletes the server's offline download record [id]; false when the server refuses or can't be reached. */
    suspend fun removeServerDownload(id: Long): Boolean =
        runCatching { api.deleteOfflineDownload(id) }.getOrNull()?.isSuccessful == true

    /** Deletes the server record of title [contentId], when the server lists one. */
    suspend fun removeServerDownloadById(contentId: Long): Boolean {
        val record = fetchDownload(contentId) ?: return false
        return removeServerDownload(record.remoteId)
    }

    /** Details of every downloaded title; titles whose details can't be read are left out. */
    suspend fun enrich(): List<Meta> {
        val records = refresh() ?: return emptyList()
        return records.map { it.id }.distinct().mapNotNull { contentId ->
            val response = runCatching { api.getContentDetails(contentId.toString()) }.getOrNull()
            response?.takeIf { it.isSuccessful }?.body()?.let { AlsaRioMapper.toMeta(it) }
        }
    }

    private fun AlsaRioOfflineDownloadDto.toRecord(): OfflineDownloadRecord? {
        val contentId = mediaContentId ?: return null
        val expiry = expiresAt?.trim().orEmpty()
        val expiryMillis = expiry.toLongOrNull()?.toString()
            ?: runCatching { Instant.parse(expiry).toEpochMilli().toString() }.getOrDefault("")
        return OfflineDownloadRecord(contentId, id, status, expiryMillis)
    }
}
