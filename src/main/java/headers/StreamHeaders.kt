package headers

import app.stream.StreamHelpers

/** The request headers of a stream and the user agent they carry. */
data class StreamHeaderSet(
    val headers: Map<String, String>,
    val userAgent: String?,
)

object StreamHeaders {
    /**
     * The stream's own User-Agent, Referer, Origin and custom headers (JSON object or "Name: value"
     * lines); [defaultUserAgent] fills the User-Agent when the stream names none. [streamUrl] is the
     * URL they are sent to, only logged.
     */
    fun buildHeadersWithDefaults(
        userAgent: String?,
        referer: String?,
        origin: String?,
        customHeaders: String?,
        defaultUserAgent: String? = null,
        streamUrl: String? = null,
    ): StreamHeaderSet {
        val headers = LinkedHashMap(StreamHelpers.streamHeaders(origin, userAgent, referer, customHeaders))
        if (headers.keys.none { it.equals("User-Agent", ignoreCase = true) } && !defaultUserAgent.isNullOrBlank()) {
            headers["User-Agent"] = defaultUserAgent
        }
        timber.log.Timber.d("Stream headers for %s: %s", streamUrl, headers.keys)
        return StreamHeaderSet(headers, headers["User-Agent"])
    }
}

fun buildHeaders(
    userAgent: String?,
    referer: String?,
    origin: String?,
    customHeaders: String?,
    defaultUserAgent: String?,
    streamUrl: String?,
): StreamHeaderSet = StreamHeaders.buildHeadersWithDefaults(userAgent, referer, origin, customHeaders, defaultUserAgent, streamUrl)
