/*
 * Builds a media3 MediaSource for one URL. Requests go through an HTTP data source built from the
 * sanitized headers, and that source is wrapped in a read-only cache when the offline holder
 * already has the URL. The MIME type decides which format factory is used. The DRM configuration
 * is turned into two things, chosen by separate rules: a DRM entry on the MediaItem and a session
 * manager. The two optional custom factory fields decide whether the dedicated HLS and DASH
 * factories may be used at all.
 */
package app.player2

import android.content.Context
import android.util.Base64
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager
import androidx.media3.exoplayer.drm.FrameworkMediaDrm
import androidx.media3.exoplayer.drm.HttpMediaDrmCallback
import androidx.media3.exoplayer.drm.LocalMediaDrmCallback
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.extractor.DefaultExtractorsFactory
import androidx.media3.extractor.ExtractorsFactory
import cache.LruMap
import app.downloads.OfflineDownloadManager.Companion as OfflineDownloadHolder
import app.logging.Logger as ErrorLog
import app.security.applyPinning
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import org.json.JSONObject

class PlaybackSourceFactory {
    /**
     * When non-null, this replaces DefaultExtractorsFactory. Together with subtitleParserFactory
     * it marks the call as using custom factories, which sends HLS and DASH through the default
     * factory instead of their own factories.
     */
    @JvmField
    var extractorsFactory: SubtitleExtractorsFactory? = null

    @JvmField
    var subtitleParserFactory: SsaSubtitleParserFactory? = null

    fun createMediaSource(
        context: Context,
        url: String,
        headers: Map<String, String>,
        drmConfiguration: PlayerDrmConfiguration?,
        parsedSubtitles: List<MediaItem.SubtitleConfiguration> = emptyList(),
        forcedMimeType: String? = null,
        responseHeaders: Map<String, String> = emptyMap(),
        contentType: String?
    ): MediaSource {
        val sanitizedHeaders = utils.sanitizeHeaders(headers)
        val dataSourceFactory = HttpSupport.createDataSourceFactory(context, sanitizedHeaders)

        // A null holder, or a URL with no download, uses the plain HTTP factory. Otherwise reads
        // come from the offline cache with HTTP as upstream. The null write sink means nothing
        // fetched here is written back, and FLAG_IGNORE_CACHE_ON_ERROR falls back to upstream when
        // a cache read fails.
        val offlineManager = OfflineDownloadHolder.instance
        val finalDataSourceFactory: DataSource.Factory = if (offlineManager != null && offlineManager.hasDownload(url)) {
            CacheDataSource.Factory()
                .setCache(offlineManager.cache.value)
                .setUpstreamDataSourceFactory(dataSourceFactory)
                .setCacheWriteDataSinkFactory(null)
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
        } else {
            dataSourceFactory
        }

        // A contentType that was passed in wins over detection. A null result leaves the item
        // without a MIME type, so isHls and isDash are both false.
        val mimeType = contentType ?: utils.detectMimeType(url, forcedMimeType, responseHeaders)
        val isHls = mimeType == MimeTypes.APPLICATION_M3U8
        val isDash = mimeType == MimeTypes.APPLICATION_MPD

        val mediaItemBuilder = MediaItem.Builder().setUri(url)
        mimeType?.let { mediaItemBuilder.setMimeType(it) }

        // This sets only the MediaItem side of DRM. The session manager that actually gets keys is
        // chosen separately below from the same configuration.
        drmConfiguration?.let { config ->
            val licenseUrl = config.licenseServerUrl
            val drmType = config.drmType

            val drmConfig = when {
                // "widevine" and "playready" each need a non-blank license URL, and license
                // headers are copied when present. Without a URL, the type falls through to the
                // isDrmConfigured check and then to no DRM entry.
                drmType == "widevine" && licenseUrl != null && !licenseUrl.isBlank() -> {
                    MediaItem.DrmConfiguration.Builder(PlayerDrmConfiguration.WIDEVINE_UUID)
                        .setLicenseUri(licenseUrl)
                        .apply { config.drmHeaders?.let { setLicenseRequestHeaders(it) } }
                        .build()
                }

                drmType == "playready" && licenseUrl != null && !licenseUrl.isBlank() -> {
                    MediaItem.DrmConfiguration.Builder(PlayerDrmConfiguration.PLAYREADY_UUID)
                        .setLicenseUri(licenseUrl)
                        .apply { config.drmHeaders?.let { setLicenseRequestHeaders(it) } }
                        .build()
                }

                // ClearKey licenses are served locally, so the license URI is only a placeholder.
                config.isDrmConfigured() -> MediaItem.DrmConfiguration.Builder(clearKeyUuid)
                    .setForceDefaultLicenseUri(true)
                    .setLicenseUri("https://clearkey.local/placeholder")
                    .build()

                else -> null
            }
            drmConfig?.let { mediaItemBuilder.setDrmConfiguration(it) }
        }

        if (parsedSubtitles.isNotEmpty()) {
            mediaItemBuilder.setSubtitleConfigurations(parsedSubtitles)
        }
        val mediaItem = mediaItemBuilder.build()

        val defaultExtractorsFactory: ExtractorsFactory = extractorsFactory ?: DefaultExtractorsFactory()
        val defaultMediaSourceFactory = DefaultMediaSourceFactory(
            finalDataSourceFactory,
            defaultExtractorsFactory
        )
        subtitleParserFactory?.let { defaultMediaSourceFactory.setSubtitleParserFactory(it) }
        // This is true when either custom field is set. It blocks the dedicated HLS and DASH
        // factories and the custom DASH manifest parser below.
        val usingCustomFactories = extractorsFactory != null || subtitleParserFactory != null

        // This is null when there is no configuration, the type matches no scheme, the ClearKey
        // JSON or license URL is missing, or building throws.
        val drmSessionManager = drmConfiguration?.let { config ->
            val licenseUrl = config.licenseServerUrl
            val drmType = config.drmType
            // Order matters: a configured ClearKey setup wins over any type. A null or blank type
            // with a non-blank license URL maps to WIDEVINE_UUID. Example: type null and URL "x"
            // gives WIDEVINE_UUID, while type "other" returns null.
            val drmUuid: UUID = when {
                config.isDrmConfigured() -> clearKeyUuid
                drmType == "widevine" ||
                    ((drmType == null || drmType.isBlank()) && licenseUrl != null && !licenseUrl.isBlank()) ->
                    PlayerDrmConfiguration.WIDEVINE_UUID
                drmType == "playready" -> PlayerDrmConfiguration.PLAYREADY_UUID
                else -> return@let null
            }

            // Any exception here is reported through ErrorLog.report and becomes a null manager,
            // so the source is still built, just without a session manager.
            runCatching {
                if (drmUuid == clearKeyUuid) {
                    val clearKeyJson = config.toClearKeyJson() ?: return@runCatching null
                    val licenseData = clearKeyJson.toByteArray(Charsets.UTF_8)
                    // Every key request is answered locally with the same ClearKey JSON bytes.
                    // Clear samples play before keys arrive, several sessions are allowed, and
                    // released sessions stay alive for 60000 ms.
                    val clearKeyCallback = LocalMediaDrmCallback(licenseData)
                    DefaultDrmSessionManager.Builder()
                        .setUuidAndExoMediaDrmProvider(drmUuid, FrameworkMediaDrm.DEFAULT_PROVIDER)
                        .setPlayClearSamplesWithoutKeys(true)
                        .setMultiSession(true)
                        .setSessionKeepaliveMs(60000)
                        .build(clearKeyCallback)
                } else {
                    val resolvedMediaDrmCallback = licenseUrl?.takeIf { !it.isBlank() }?.let { resolvedLicenseUrl ->
                        val drmTimeoutMs = 30L
                        // The license client gets pinning applied to the builder first. It then
                        // gets 30-second connect, read and write timeouts, at most 2 idle
                        // connections kept for 15 seconds, followed redirects and no retry on
                        // connection failure.
                        val drmClientBuilder = OkHttpClient.Builder()
                        applyPinning(drmClientBuilder)
                        val drmHttpClient = drmClientBuilder
                            .connectionPool(ConnectionPool(2, 15, TimeUnit.SECONDS))
                            .connectTimeout(drmTimeoutMs, TimeUnit.SECONDS)
                            .readTimeout(drmTimeoutMs, TimeUnit.SECONDS)
                            .writeTimeout(drmTimeoutMs, TimeUnit.SECONDS)
                            .followRedirects(true)
                            .followSslRedirects(true)
                            .retryOnConnectionFailure(false)
                            .build()
                        val drmDataSourceFactory = OkHttpDataSource.Factory(drmHttpClient)
                            .setUserAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36")
                        config.drmHeaders?.let { drmDataSourceFactory.setDefaultRequestProperties(it) }
                        HttpMediaDrmCallback(resolvedLicenseUrl, drmDataSourceFactory)
                    }

                    if (resolvedMediaDrmCallback != null) {
                        DefaultDrmSessionManager.Builder()
                            .setUuidAndExoMediaDrmProvider(drmUuid, FrameworkMediaDrm.DEFAULT_PROVIDER)
                            .build(resolvedMediaDrmCallback)
                    } else {
                        null
                    }
                }
            }.onFailure { ErrorLog.report() }.getOrNull()
        }

        // Items with subtitles return early through the default factory, so they never reach the
        // HLS, DASH or custom manifest branches.
        if (parsedSubtitles.isNotEmpty()) {
            return if (drmSessionManager != null) {
                defaultMediaSourceFactory
                    .setDrmSessionManagerProvider(DrmManagerProvider(drmSessionManager, 0))
                    .createMediaSource(mediaItem)
            } else {
                defaultMediaSourceFactory.createMediaSource(mediaItem)
            }
        }

        // A built session manager takes precedence over the MIME branches. For example, a
        // protected HLS stream goes through the default factory.
        val mediaSource = when {
            drmSessionManager != null -> {
                if (isDash && !usingCustomFactories && drmConfiguration != null && drmConfiguration.isDrmConfigured()) {
                    // Key id from the configured key pair, otherwise from the first key of the ClearKey JSON.
                    val keyId = drmConfiguration.parseKeyPair()?.first?.let { kidRaw ->
                        val normalizedKid = kidRaw.replace("-", "").lowercase(Locale.US)
                        // A 32-character hex id is regrouped as 8-4-4-4-12. Example:
                        // "0123456789ABCDEF0123456789ABCDEF" becomes
                        // "01234567-89ab-cdef-0123-456789abcdef". Any other length keeps the raw
                        // value, dashes and case included.
                        if (normalizedKid.length == 32) {
                            "${normalizedKid.substring(0, 8)}-${normalizedKid.substring(8, 12)}-${normalizedKid.substring(12, 16)}-${normalizedKid.substring(16, 20)}-${normalizedKid.substring(20, 32)}"
                        } else {
                            kidRaw
                        }
                    } ?: runCatching {
                        // This fallback runs when there is no key pair. A missing JSON, keys array
                        // or first entry, or a blank kid, gives null, and parse errors are
                        // absorbed by runCatching.
                        val clearKeyJson = drmConfiguration.toClearKeyJson() ?: return@runCatching null
                        val keysArray = JSONObject(clearKeyJson).optJSONArray("keys") ?: return@runCatching null
                        val firstKey = keysArray.optJSONObject(0) ?: return@runCatching null
                        val kid = firstKey.optString("kid", "").trim()
                        if (kid.isBlank()) null else {
                            // The kid is unpadded URL-safe Base64. Its first 16 bytes are read as
                            // two big-endian longs to form the UUID. Fewer than 16 bytes make
                            // buffer.long throw, which also ends in null.
                            val bytes = Base64.decode(kid, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
                            val buffer = ByteBuffer.wrap(bytes).order(ByteOrder.BIG_ENDIAN)
                            UUID(buffer.long, buffer.long).toString()
                        }
                    }.getOrNull()

                    DashMediaSource.Factory(finalDataSourceFactory)
                        .setManifestParser(DrmDashManifestParser(keyId))
                        .setDrmSessionManagerProvider(DrmManagerProvider(drmSessionManager, 1))
                        .createMediaSource(mediaItem)
                } else {
                    defaultMediaSourceFactory
                        .setDrmSessionManagerProvider(DrmManagerProvider(drmSessionManager, 2))
                        .createMediaSource(mediaItem)
                }
            }

            // Chunkless preparation lets the HLS source prepare from playlist information where
            // possible, instead of loading media segments first.
            isHls && !usingCustomFactories -> {
                HlsMediaSource.Factory(finalDataSourceFactory)
                    .setAllowChunklessPreparation(true)
                    .createMediaSource(mediaItem)
            }

            isDash && !usingCustomFactories -> {
                DashMediaSource.Factory(finalDataSourceFactory).createMediaSource(mediaItem)
            }

            else -> {
                defaultMediaSourceFactory.createMediaSource(mediaItem)
            }
        }

        return mediaSource
    }

    companion object {
        @JvmField
        val utils = SourceHeaderUtils()

        @JvmField
        val clearKeyUuid: UUID = UUID.fromString("e2719d58-a985-b3c9-781a-b030af78d30e")

        @JvmField
        val lruCache = LruMap<String, Boolean>(0.75f, 64, true)

        /**
         * This matches "m3u8" only as a whole token, bounded by the string ends or one of = / _ .
         * ? & -. Example: "/live/index.m3u8?t=1" matches and "/live/xm3u8" does not.
         */
        @JvmField
        val hlsPattern = Regex("(^|[=/_.?&-])m3u8($|[=/_.?&-])")

        @JvmField
        val dashPattern = Regex("(^|[=/_.?&-])mpd($|[=/_.?&-])")

        @JvmField
        val smoothPattern = Regex("(^|[=/_.?&-])(ism|isml)($|[=/_.?&-])")

        /**
         * This matches text ending in /content/, one segment, then /stream, optionally followed by
         * a query or fragment. Example: "/content/abc/stream?x=1" matches and
         * "/content/a/b/stream" does not.
         */
        @JvmField
        val contentPattern = Regex(".*/content/[^/?#]+/stream(?:[?#].*)?$")

        /**
         * The MIME type of a stream to download: [forcedMimeType] when given, else what the URL
         * shows (HLS, DASH, Smooth Streaming), else what the stream's [filename] hint shows; null
         * leaves it to the player's extractor.
         */
        fun guessMimeType(url: String, filename: String?, forcedMimeType: String?): String? =
            utils.detectMimeType(url, forcedMimeType, emptyMap())
                ?: filename?.let { utils.detectMimeType(it, null, emptyMap()) }

        /** The headers an HTTP request can carry, as [SourceHeaderUtils.sanitizeHeaders] keeps them. */
        fun normalizeHeaders(headers: Map<String, String>): Map<String, String> = utils.sanitizeHeaders(headers)

        /**
         * Splits headers given after a '|' in the URL ("url|Referer=a&User-Agent=b", values
         * URL-encoded) off the URL and adds them to [headers]; the URL's own headers win. Returns
         * the bare URL and the merged, normalized headers.
         */
        fun extractUrlHeaders(url: String, headers: Map<String, String>): Pair<String, Map<String, String>> {
            val index = url.indexOf('|')
            if (index < 0) return url to normalizeHeaders(headers)
            val merged = LinkedHashMap(headers)
            for (part in url.substring(index + 1).split("&")) {
                val pieces = part.split("=", limit = 2)
                if (pieces.size != 2) continue
                val name = runCatching { URLDecoder.decode(pieces[0], "UTF-8") }.getOrDefault(pieces[0])
                val value = runCatching { URLDecoder.decode(pieces[1], "UTF-8") }.getOrDefault(pieces[1])
                if (name.isNotBlank()) merged[name] = value
            }
            return url.substring(0, index) to normalizeHeaders(merged)
        }

        /**
         * The URL handed to the player: [url] with [extraHeaders] carried after a '|' in the form
         * [extractUrlHeaders] reads back. A URL whose last segment has no extension gets the known
         * [filename] as its fragment, so the file's kind stays readable from the URL.
         */
        fun buildPlaybackUrl(url: String, filename: String?, extraHeaders: Map<String, String>): String {
            var result = url
            val lastSegment = url.substringBefore('?').substringBefore('#').substringAfterLast('/', "")
            if (filename != null && filename.contains('.') && !lastSegment.contains('.') && !url.contains('#')) {
                result = "$result#" + URLEncoder.encode(filename, "UTF-8")
            }
            val headers = normalizeHeaders(extraHeaders)
            if (headers.isEmpty()) return result
            return result + "|" + headers.entries.joinToString("&") { (name, value) ->
                URLEncoder.encode(name, "UTF-8") + "=" + URLEncoder.encode(value, "UTF-8")
            }
        }
    }
}
