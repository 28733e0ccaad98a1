/*
 * Starts or cancels an offline download for one movie, depending on the download state held by the
 * profile view model. StartDownload only wraps startDownload in a coroutine-scope lambda and does
 * not use completion. startDownload reads the state first and then takes one of two paths. It
 * either removes the local download and its server record, or it picks a stream, checks that the
 * offline record exists, stores the stream's headers and passes a DownloadRequest with JSON
 * metadata to the Media3 DownloadService. Every return path clears working, and the failure paths
 * also set failed.
 */
package app.detail

import android.net.Uri
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.exoplayer.offline.DownloadService
import app.account.AuthHeaders
import app.downloads.DownloadState
import app.error.CatalogSuccess
import app.player2.PlaybackSourceFactory
import com.alsario.tvv3.core.offline.OfflineDownloadService
import com.alsario.tvv3.domain.model.Stream
import kotlinx.coroutines.flow.update
import org.json.JSONObject

/**
 * The download job ActionDispatcher kind 3 launches: startDownload with the item's key, content
 * id, offline download id, title and poster, as a coroutine body.
 */
@Suppress("FunctionName")
internal fun StartDownload(
    vm: ProfileViewModel,
    key: String,
    contentId: String,
    offlineDownloadId: Long,
    title: String,
    backdrop: String?,
    completion: Any?,
): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { startDownload(vm, key, contentId, offlineDownloadId, title, backdrop) }

internal suspend fun startDownload(
    vm: ProfileViewModel,
    key: String,
    contentId: String,
    offlineDownloadId: Long,
    title: String,
    backdrop: String?,
) {
    val downloadManager = vm.engine
    val offlineRepository = vm.offlineRepository
    val state = vm.state.value.state
    // States at ordinal 0 and 4 start a new download; any other state removes the existing one.
    if (state.ordinal != 0 && state.ordinal != 4) {
        // The metadata is read before removeDownload so that the server id comes from the stored
        // request. Without stored metadata, the server record is removed by offlineDownloadId
        // instead.
        val download = downloadManager.getDownload2(key)
        val metadata = download?.request?.data?.toDownloadMetadata()
        downloadManager.removeDownload(key)
        val serverDownloadId = metadata?.serverDownloadId
        if (serverDownloadId != null) {
            offlineRepository.removeServerDownload(serverDownloadId)
        } else {
            offlineRepository.removeServerDownloadById(offlineDownloadId)
        }
        vm.state.update { it.copy(working = false) }
        return
    }

    // A FAILED entry under the same key is removed before a new request for that key is sent.
    if (state == DownloadState.FAILED) {
        downloadManager.removeDownload(key)
    }

    val result = vm.streamRepository.getStreams(contentType = "movie", videoId = contentId)
    // Any result that is not CatalogSuccess gives null streams, which ends in the failed state
    // below.
    val streams = (result as? CatalogSuccess<*>)?.data as List<Stream>?
    // First stream with a usable URL and no DRM.
    val selectedStream = streams?.firstOrNull { stream ->
        !stream.url.isNullOrBlank() && stream.drmType.isNullOrBlank()
    }
    val url = selectedStream?.url
    if (url == null) {
        vm.state.update { it.copy(working = false, failed = true) }
        return
    }

    // The offline record's id becomes server_download_id in the request data, so a missing record
    // also ends in the failed state.
    val succeeded = offlineRepository.getOfflineDownload(offlineDownloadId)
    if (succeeded == null) {
        vm.state.update { it.copy(working = false, failed = true) }
        return
    }

    val mime = PlaybackSourceFactory.guessMimeType(url, selectedStream.behaviorHints?.filename, null)
    // Missing hints or headers give an empty map, so an empty headers object is still written.
    val headers = selectedStream.behaviorHints?.proxyHeaders?.request.orEmpty()
    val profileIndex = vm.profileManager.profileIndexFlow.value
    val requestHeaders = AuthHeaders.stripStaleAuth(headers)
    downloadManager.saveHeaders(url, requestHeaders)
    downloadManager.getExpiryPrefs().edit().remove(key).apply()

    val request = DownloadRequest.Builder(key, Uri.parse(url))
        .setMimeType(mime)
        .setData(
            JSONObject().apply {
                put("title", title)
                backdrop?.let { put("poster", it) }
                put("content_id", contentId)
                put("server_download_id", succeeded.id)
                put("headers", JSONObject(requestHeaders))
                profileIndex?.let { put("profile_index", it) }
            }.toString().toByteArray(Charsets.UTF_8),
        )
        .build()
    // The last argument is Media3's foreground flag, so the service is asked to start without
    // running in the foreground.
    DownloadService.sendAddDownload(downloadManager.context, OfflineDownloadService::class.java, request, false)
    vm.state.update { it.copy(working = false) }
}
