/*
 * Fetches catalog data from a panel's player_api.php endpoint and turns it into app models.
 * Streaming JsonReader parsers map category and catalog-item objects field by field, and
 * readStringOrNull keeps every value consumed. fetchWithCache keeps one response per
 * credentials-and-action key for five minutes, and a mutex makes concurrent callers share a single
 * fetch; fetchValue reads one entry from that map. fetchStreamList and fetchSeriesEpisodes do
 * their network work on the IO dispatcher. fetchSeriesEpisodes walks the series-info episodes
 * object into sorted Video entries that each carry one stream.
 */
package app.account

import android.util.JsonReader
import android.util.JsonToken
import com.alsario.tvv3.domain.model.ContentType
import com.alsario.tvv3.domain.model.Meta
import com.alsario.tvv3.domain.model.ProxyHeaders
import com.alsario.tvv3.domain.model.Stream
import com.alsario.tvv3.domain.model.StreamBehaviorHints
import com.alsario.tvv3.domain.model.Video
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import org.json.JSONTokener
import java.io.IOException
import java.io.InputStreamReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class XtreamClient(
    okHttpClient: OkHttpClient
) {
    /**
     * Copies the shared client's configuration but turns off OkHttp's HTTP cache, so staleness is
     * decided only by the in-memory TTL below.
     */
    private val httpClient = okHttpClient.newBuilder().cache(null).build()
    private val mutex = Mutex()
    /**
     * Holds a single entry, so a fetch for a new key replaces the previous one rather than adding
     * to it.
     */
    private var cache: Pair<CatalogIndexKey, Map<String, Any?>>? = null
    /**
     * Set only after a successful store, and only read together with a non-null cache.
     */
    private var lastFetchTime = 0L
    private val cacheTtlMs = 5 * 60 * 1000L // 5 minutes

    /**
     * Expects the reader at the start of a category object and always leaves it just past that
     * object, even when returning null, so the caller can keep iterating an array. Returns null
     * when category_id is missing or blank. A blank name becomes "Category <id>", e.g. id 12 gives
     * "Category 12".
     */
    private fun parseCategory(reader: JsonReader): XuiCategory? {
        reader.beginObject()
        var categoryId: String? = null
        var categoryName: String? = null
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "category_id" -> categoryId = readStringOrNull(reader)
                "category_name" -> categoryName = readStringOrNull(reader)
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        val id = categoryId?.takeIf { it.isNotBlank() } ?: return null
        val name = categoryName?.takeIf { it.isNotBlank() } ?: "Category $id"
        return XuiCategory(id, name)
    }

    /**
     * Has the same reader-position contract as parseCategory. Series take their id from series_id
     * and all other types from stream_id, and the other key is skipped. Where two keys feed one
     * field (cover and stream_icon for the poster, year and releaseDate for the year), whichever
     * appears later in the object wins.
     */
    private fun parseCatalogItem(reader: JsonReader, type: ContentType): CatalogItem? {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        var poster: String? = null
        var background: String? = null
        var description: String? = null
        var year: String? = null
        var containerExtension: String? = null
        var categoryId: String? = null
        var rating: Float? = null
        var genres: List<String> = emptyList()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "container_extension" -> containerExtension = readStringOrNull(reader)
                "rating" -> rating = readStringOrNull(reader)?.toFloatOrNull()
                "backdrop_path" -> if (reader.peek() != JsonToken.BEGIN_ARRAY) {
                    background = readStringOrNull(reader)
                } else {
                    // Some panels send several backdrops; the first non-blank one is used
                    reader.beginArray()
                    // The reset keeps a value from an earlier backdrop_path key from beating this
                    // array's first non-blank entry.
                    background = null
                    while (reader.hasNext()) {
                        val value = readStringOrNull(reader)
                        if (background == null && value != null && value.isNotBlank()) {
                            background = value
                        }
                    }
                    reader.endArray()
                }
                "series_id" -> if (type == ContentType.SERIES) {
                    id = readStringOrNull(reader)
                } else {
                    reader.skipValue()
                }
                "stream_id" -> if (type != ContentType.SERIES) {
                    id = readStringOrNull(reader)
                } else {
                    reader.skipValue()
                }
                "name" -> name = readStringOrNull(reader)
                "plot" -> description = readStringOrNull(reader)
                "year" -> year = readStringOrNull(reader)
                "cover" -> poster = readStringOrNull(reader)
                "genre" -> genres = readStringOrNull(reader)
                    ?.split(',')
                    ?.map { it.trim() }
                    ?.filter { it.isNotBlank() }
                    ?: emptyList()
                "releaseDate" -> year = readStringOrNull(reader)?.take(4)
                "category_id" -> categoryId = readStringOrNull(reader)
                "stream_icon" -> poster = readStringOrNull(reader)
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        // An object without a usable id is dropped only after it has been fully consumed.
        val itemId = id?.takeIf { it.isNotBlank() } ?: return null
        // A missing name is built from type and id, e.g. a TV item with stream_id 501 becomes
        // "Channel 501".
        val itemName = name?.takeIf { it.isNotBlank() } ?: when (type) {
            ContentType.TV, ContentType.CHANNEL -> "Channel $itemId"
            ContentType.SERIES -> "Series $itemId"
            else -> "Movie $itemId"
        }
        // CHANNEL is folded into TV, so parsed items never carry CHANNEL.
        val itemType = if (type == ContentType.CHANNEL) ContentType.TV else type
        val posterUrl = poster?.takeIf { it.isNotBlank() }
        // The background falls back to the poster when absent. A year taken from releaseDate keeps
        // only its first four characters, e.g. "2019-05-01" becomes "2019".
        return CatalogItem(
            itemId,
            itemType,
            itemName,
            posterUrl,
            background?.takeIf { it.isNotBlank() } ?: posterUrl,
            description?.takeIf { it.isNotBlank() },
            year?.takeIf { it.isNotBlank() },
            rating,
            genres,
            containerExtension?.takeIf { it.isNotBlank() },
            categoryId?.takeIf { it.isNotBlank() }
        )
    }

    /**
     * Always consumes exactly one value, so the surrounding object loop stays aligned. Numbers
     * come back as their text, e.g. 4.5 as "4.5", and booleans as "true" or "false". Nested arrays
     * or objects are skipped and read as null.
     */
    private fun readStringOrNull(reader: JsonReader): String? = when (reader.peek()) {
        JsonToken.NULL -> {
            reader.nextNull()
            null
        }
        JsonToken.STRING, JsonToken.NUMBER -> reader.nextString()
        JsonToken.BOOLEAN -> reader.nextBoolean().toString()
        else -> {
            reader.skipValue()
            null
        }
    }

    /**
     * Returns null when the base URL doesn't parse as http or https. HttpUrl's builder
     * percent-encodes each query value, so credentials with reserved characters stay intact.
     * category_id is added only when non-blank.
     */
    private fun buildPlayerApiUrl(credentials: XuiCredentials, action: String, categoryId: String?): String? {
        val baseUrl = "${credentials.baseUrl}/player_api.php"
        val httpUrl = baseUrl.toHttpUrlOrNull() ?: return null
        val builder = httpUrl.newBuilder()
            .addQueryParameter("username", credentials.username)
            .addQueryParameter("password", credentials.password)
            .addQueryParameter("action", action)
        if (!categoryId.isNullOrBlank()) {
            builder.addQueryParameter("category_id", categoryId)
        }
        return builder.build().toString()
    }


    /**
     * Returns cached data only for an equal key younger than the TTL. The first check runs without
     * the lock to serve hits quickly. The second check runs under the mutex and catches a fetch
     * that another caller finished while this one waited, so concurrent misses lead to one
     * request.
     */
    suspend fun fetchWithCache(
        credentials: XuiCredentials,
        action: String,
        itemType: ContentType
    ): Map<String, Any?> {
        val key = CatalogIndexKey(credentials, action)
        val now = System.currentTimeMillis()
        cache?.let { (cachedKey, cachedData) ->
            if (cachedKey == key && (now - lastFetchTime) < cacheTtlMs) {
                return cachedData
            }
        }
        return mutex.withLock {
            val checkNow = System.currentTimeMillis()
            cache?.let { (cachedKey, cachedData) ->
                if (cachedKey == key && (checkNow - lastFetchTime) < cacheTtlMs) {
                    // This return leaves fetchWithCache itself, because let and withLock are
                    // inline.
                    return cachedData
                }
            }
            val rawMap = withContext(Dispatchers.IO) {
                fetchRawMap<Map<String, Any?>>(credentials, action, itemType)
            }
            cache = key to rawMap
            // The time is taken after the fetch, so the TTL counts from when the data arrived
            // rather than from when it was requested.
            lastFetchTime = System.currentTimeMillis()
            rawMap
        }
    }

    /** Sends one player API request with the panel User-Agent; the caller closes the response. */
    private fun execute(url: String): Response =
        httpClient.newCall(Request.Builder().url(url).header("User-Agent", "IPTV Smarters/4.0").build()).execute()

    /**
     * The whole list of an action as a map from item id to CatalogItem in server order; a later
     * item with a repeated id replaces the earlier one in its place. No URL, a failed status, an
     * empty body or a parse error throws.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> fetchRawMap(credentials: XuiCredentials, action: String, itemType: ContentType): T {
        val url = buildPlayerApiUrl(credentials, action, null) ?: throw IOException("XUI panel URL unavailable")
        execute(url).use { response ->
            if (!response.isSuccessful) throw IOException("XUI panel returned HTTP ${response.code}")
            val body = response.body ?: throw IOException("XUI panel returned an empty body")
            JsonReader(InputStreamReader(body.byteStream(), Charsets.UTF_8)).use { reader ->
                val rows = LinkedHashMap<String, CatalogItem>()
                reader.beginArray()
                while (reader.hasNext()) {
                    parseCatalogItem(reader, itemType)?.let { rows[it.id] = it }
                }
                return rows as T
            }
        }
    }

    /** The action's reply as a JSONObject or JSONArray; null without a URL, on a failed status or a body that is neither. */
    private fun fetchRawJson(credentials: XuiCredentials, action: String): Any? {
        val url = buildPlayerApiUrl(credentials, action, null) ?: return null
        execute(url).use { response ->
            if (!response.isSuccessful) return null
            val text = response.body?.string()?.trim().orEmpty()
            if (!text.startsWith("{") && !text.startsWith("[")) return null
            return JSONTokener(text).nextValue()
        }
    }

    /**
     * One window of a list: unique parsed items from offset, at most limit of them, with hasMore
     * set when another follows. No URL, a failed status or an empty body give an empty page.
     */
    private fun fetchRawStreamPage(
        credentials: XuiCredentials,
        action: String,
        categoryId: String?,
        itemType: ContentType,
        offset: Int,
        limit: Int,
    ): CatalogPage {
        val url = buildPlayerApiUrl(credentials, action, categoryId) ?: return CatalogPage(emptyList(), false)
        execute(url).use { response ->
            if (!response.isSuccessful) return CatalogPage(emptyList(), false)
            val body = response.body ?: return CatalogPage(emptyList(), false)
            JsonReader(InputStreamReader(body.byteStream(), Charsets.UTF_8)).use { reader ->
                val items = ArrayList<CatalogItem>()
                val seen = LinkedHashSet<String>()
                var hasMore = false
                var index = 0
                reader.beginArray()
                while (reader.hasNext()) {
                    val item = parseCatalogItem(reader, itemType)
                    if (item == null || !seen.add(item.id)) continue
                    if (index >= offset && items.size < limit) {
                        items.add(item)
                    } else if (index >= offset) {
                        hasMore = true
                        break
                    }
                    index++
                }
                return CatalogPage(items, hasMore)
            }
        }
    }

    /** get_series_info for one series as a JSONObject; null without a URL, on a failed status or a body that is no object. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> fetchRawSeriesInfo(credentials: XuiCredentials, seriesId: String): T? {
        val base = buildPlayerApiUrl(credentials, "get_series_info", null) ?: return null
        val url = base.toHttpUrlOrNull()?.newBuilder()?.addQueryParameter("series_id", seriesId)?.build()?.toString() ?: return null
        execute(url).use { response ->
            if (!response.isSuccessful) return null
            val text = response.body?.string()?.trim().orEmpty()
            if (!text.startsWith("{")) return null
            return JSONObject(text) as T
        }
    }

    suspend fun fetchJson(credentials: XuiCredentials, action: String): Any? = withContext(Dispatchers.IO) {
        fetchRawJson(credentials, action)
    }

    /**
     * Goes through fetchWithCache, so lookups of different keys for the same credentials and
     * action within five minutes reuse one response. A missing key and a stored null both give
     * null.
     */
    suspend fun fetchValue(
        credentials: XuiCredentials,
        action: String,
        itemType: ContentType,
        key: String
    ): CatalogItem? {
        val data = fetchWithCache(credentials, action, itemType)
        return data[key] as CatalogItem?
    }

    suspend fun fetchStreamList(
        credentials: XuiCredentials,
        itemType: ContentType
    ): List<CatalogItem> {
        // CHANNEL shares the live action, and any type other than TV, CHANNEL or SERIES uses the
        // VOD action.
        val action = when (itemType) {
            ContentType.TV, ContentType.CHANNEL -> "get_live_streams"
            ContentType.SERIES -> "get_series"
            else -> "get_vod_streams"
        }
        return withContext(Dispatchers.IO) {
            // Offset 0 with Int.MAX_VALUE as the limit asks for every item in one page, with no
            // category filter.
            fetchRawStreamPage(credentials, action, null, itemType, 0, Int.MAX_VALUE).items
        }
    }

    /**
     * Gives every untitled episode of a series the name the panel's episodes get ("Episode 3"),
     * so series details from either source list their episodes the same way. Other titles are
     * returned as they are.
     */
    fun localizeSeriesMeta(meta: Meta): Meta {
        if (meta.type != ContentType.SERIES || meta.videos.none { it.title.isNullOrBlank() }) return meta
        return meta.copy(videos = meta.videos.map { video ->
            if (video.title.isNullOrBlank() && video.episode != null) video.copy(title = "Episode ${video.episode}") else video
        })
    }

    /**
     * Returns an empty list when the series-info response or its episodes object is absent.
     */
    suspend fun fetchSeriesEpisodes(
        credentials: XuiCredentials,
        seriesId: String
    ): List<Video> {
        val rawInfo = withContext(Dispatchers.IO) {
            fetchRawSeriesInfo<JSONObject?>(credentials, seriesId)
        } ?: return emptyList()
        val episodesObj = rawInfo.optJSONObject("episodes") ?: return emptyList()
        val videos = mutableListOf<Video>()
        val seasonKeys = episodesObj.keys()
        while (seasonKeys.hasNext()) {
            val seasonKeyStr = seasonKeys.next()
            // Season keys are object names, and non-numeric ones are skipped along with their
            // episodes.
            val seasonNum = seasonKeyStr.toIntOrNull() ?: continue
            val epArray = episodesObj.optJSONArray(seasonKeyStr) ?: continue
            for (j in 0 until epArray.length()) {
                val epObj = epArray.optJSONObject(j) ?: continue
                val epInfo = epObj.optJSONObject("info")
                // optString gives an empty string for a missing id, so such episodes are skipped.
                val streamId = epObj.optString("id")?.takeIf { it.isNotBlank() } ?: continue
                val epNumStr = epObj.optString("episode_num")
                // A missing or non-numeric episode_num falls back to the entry's position in the
                // season, e.g. the third entry gives 3.
                val epNum = epNumStr.toIntOrNull() ?: (j + 1)
                val containerExt = epObj.optString("container_extension")?.takeIf { it.isNotBlank() }
                val streamUrl = buildStreamUrl(
                    credentials,
                    ContentType.SERIES.toApiString(),
                    streamId,
                    seasonNum,
                    epNum,
                    containerExt
                )
                val epTitle = epObj.optString("title")?.takeIf { it.isNotBlank() }
                    ?: "Episode $epNum"
                val releaseDate = epInfo?.optString("releaseDate")?.takeIf { it.isNotBlank() }
                val epImage = epInfo?.optString("movie_image")?.takeIf { it.isNotBlank() }
                // Each episode gets exactly one stream, sent with a fixed User-Agent request
                // header.
                val stream = Stream(
                    name = "SelveMex",
                    title = "SelveMex",
                    infoHash = null,
                    url = streamUrl,
                    fileIdx = null,
                    ytId = null,
                    behaviorHints = StreamBehaviorHints(
                        notWebReady = false,
                        null,
                        null,
                        proxyHeaders = ProxyHeaders(
                            request = mapOf("User-Agent" to "IPTV Smarters/4.0"),
                            response = null
                        )
                    ),
                    description = "SelveMex",
                    sourceName = null,
                    container = containerExt
                )
                // runtime is whole minutes from duration_secs, truncated, so "2730" gives 45.
                videos.add(
                    Video(
                        id = streamId,
                        title = epTitle,
                        released = releaseDate,
                        thumbnail = epImage,
                        streams = listOf(stream),
                        season = seasonNum,
                        episode = epNum,
                        overview = epInfo?.optString("plot")?.takeIf { it.isNotBlank() },
                        runtime = epInfo?.optString("duration_secs")?.toIntOrNull()?.div(60),
                        available = true
                    )
                )
            }
        }
        // JSONObject key order isn't guaranteed, so episodes are sorted by season and then by
        // episode number.
        return videos.sortedWith(compareBy<Video>({ it.season }, { it.episode }))
    }
}
