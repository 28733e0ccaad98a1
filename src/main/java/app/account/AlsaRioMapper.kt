/*
 * Converts the remote API's DTOs into the app's domain models. Categories are screened, content
 * items become catalog previews and rows, detail and series payloads become Meta objects with
 * merged episode lists and trailers, and stream payloads become playable Stream objects.
 * normalizeUrl turns relative URLs into absolute ones, and parseContentType maps the loose type
 * strings used across payloads to ContentType. toStream also writes embed URLs to RequestRegistry
 * and per-URL height limits to MaxHeightRegistry, so those registries hold entries from the
 * streams mapped most recently.
 */
package app.account

import app.stream.StreamHelpers
import com.alsario.tvv3.domain.model.CatalogRow
import com.alsario.tvv3.domain.model.ContentOffer
import com.alsario.tvv3.domain.model.ContentType
import com.alsario.tvv3.domain.model.Meta
import com.alsario.tvv3.domain.model.MetaBehaviorHints
import com.alsario.tvv3.domain.model.MetaCastMember
import com.alsario.tvv3.domain.model.MetaTrailer
import com.alsario.tvv3.domain.model.PosterShape
import com.alsario.tvv3.domain.model.ProxyHeaders
import com.alsario.tvv3.domain.model.Stream
import com.alsario.tvv3.domain.model.StreamBehaviorHints
import com.alsario.tvv3.domain.model.Subtitle
import com.alsario.tvv3.domain.model.Video
import com.alsario.tvv3.domain.model.VpnPolicy
import com.alsario.tvv3.domain.model.VpnServer
import com.alsario.tvv3.alsario.AlsaRioCastMemberDto
import com.alsario.tvv3.alsario.AlsaRioCategoryDto
import com.alsario.tvv3.alsario.AlsaRioContentDetailsDto
import com.alsario.tvv3.alsario.AlsaRioContentItemDto
import com.alsario.tvv3.alsario.AlsaRioEpisodeDto
import com.alsario.tvv3.alsario.AlsaRioSeriesSummaryDto
import com.alsario.tvv3.alsario.AlsaRioStreamDto
import com.alsario.tvv3.alsario.AlsaRioUiConfigDto
import com.alsario.tvv3.alsario.VpnConfigDto
import java.net.URI

/**
 * Matches a bare 11-character YouTube video id made only of letters, digits, underscore and
 * hyphen, anchored at both ends.
 */
val videoIdPattern = Regex("^[a-zA-Z0-9_-]{11}$")
/**
 * Compared against the stream's trimmed, lowercased format to decide whether its proxy URL carries
 * a DASH or HLS manifest.
 */
val manifestTypes = setOf(
    "dash",
    "mpd",
    "application/dash+xml",
    "hls",
    "m3u8",
    "application/vnd.apple.mpegurl",
    "application/x-mpegurl"
)
/**
 * The token must be bounded by the string's start or end or by one of = / _ . ? & whitespace or
 * hyphen, so "/x/index.m3u8?t=1" matches while "dashboard" does not.
 */
val manifestUrlPattern = Regex(
    "(^|[=/_.?&\\s-])(manifest\\.mpd|mpd|dash|m3u8|hls)($|[=/_.?&\\s-])"
)

/**
 * systemKey is checked first; slug and display name are fallbacks, and each is trimmed and
 * lowercased before it is looked up.
 */
fun AlsaRioCategoryDto.isSupportedCategory(): Boolean {
    val key = systemKey?.trim()?.lowercase()
    if (key in setOf("movies", "live_tv", "series", "kids", "anime")) return true
    val slugValue = slug?.trim()?.lowercase().orEmpty()
    val nameValue = name.trim().lowercase()
    return slugValue in setOf("movies", "movie", "vod", "series", "live-tv", "live_tv", "live", "tv", "kids", "anime") ||
        nameValue in setOf("movies", "series", "live tv", "kids", "anime")
}

/**
 * Null-safe equals treats a missing systemKey or categoryType as not drama.
 */
fun AlsaRioCategoryDto.isDramaCategory(): Boolean {
    return systemKey?.trim().equals("drama", ignoreCase = true) ||
        categoryType?.trim().equals("drama", ignoreCase = true)
}

/**
 * Builds a row with no genre-filter paging, zero total items and a page size of 50.
 */
fun createDefaultCatalogRow(
    id: String,
    name: String,
    type: ContentType,
    items: List<AlsaRioContentItemDto>
): CatalogRow {
    return createCatalogRow(
        catalogId = id,
        catalogName = name,
        type = type,
        items = items,
        genreFilterPaged = false,
        totalItems = 0,
        pageSize = 50
    )
}

fun createCatalogRow(
    catalogId: String,
    catalogName: String,
    type: ContentType,
    items: List<AlsaRioContentItemDto>,
    genreFilterPaged: Boolean,
    totalItems: Int,
    pageSize: Int
): CatalogRow {
    // Keeps the API string form of the row type alongside the enum.
    val catalogType = type.toApiString()
    // Live items are only kept in live catalogs or in category catalogs
    val previews = items
        .map { it.toMetaPreview(type).toMetaPreview() }
        .filterNot { preview ->
            type != ContentType.TV &&
                type != ContentType.CHANNEL &&
                !catalogId.startsWith("category-") &&
                (preview.type == ContentType.TV || preview.type == ContentType.CHANNEL)
        }
    // Every row produced here is marked remote, with fixed addon identity fields and no OMDb
    // enrichment.
    return CatalogRow(
        addonId = "alsario",
        addonName = "SelveMex",
        addonBaseUrl = "alsario://api",
        catalogId = catalogId,
        catalogName = catalogName,
        type = type,
        apiType = catalogType,
        items = previews,
        isOmdbEnriched = false,
        genreFilterPaged = genreFilterPaged,
        totalItems = totalItems,
        isRemote = true,
        pageSize = pageSize
    )
}

/**
 * Accepts either a bare id or a youtu.be or youtube.com link. Any URI parse failure inside
 * runCatching yields null instead of throwing.
 */
fun extractYoutubeId(value: String): String? {
    val trimmed = value.trim()
    if (videoIdPattern.matches(trimmed)) return trimmed
    return runCatching {
        val uri = URI(trimmed)
        val host = uri.host?.lowercase()?.removePrefix("www.") ?: return@runCatching null
        when {
            host == "youtu.be" ->
                uri.path?.trimStart('/')?.substringBefore('/')?.takeIf { videoIdPattern.matches(it) }
            // Subdomains such as m.youtube.com are accepted through the suffix check.
            host == "youtube.com" || host.endsWith(".youtube.com") -> {
                val path = uri.path ?: ""
                if (path.startsWith("/watch")) {
                    // Each query parameter loses a leading "v=" and the first one that then
                    // matches the id pattern wins. For "?t=30&v=abcDEF12345", "t=30" fails the
                    // pattern and "abcDEF12345" is returned.
                    uri.rawQuery.orEmpty()
                        .split("&")
                        .asSequence()
                        .map { it.removePrefix("v=") }
                        .firstOrNull { videoIdPattern.matches(it) }
                } else {
                    // Paths like /shorts/<id>, /live/<id> and /embed/<id>
                    val segments = path.trimStart('/').split("/")
                    // Only shorts, live and embed paths carry an id in their second segment. Any
                    // other first segment gives null.
                    when (segments.firstOrNull()?.lowercase()) {
                        "shorts", "live", "embed" -> segments.getOrNull(1)
                        else -> null
                    }?.takeIf { videoIdPattern.matches(it) }
                }
            }
            else -> null
        }
    }.getOrNull()
}

/**
 * Treats null, empty and whitespace-only strings the same, so it can start the poster and
 * background fallback chains.
 */
fun String?.trimToNull(): String? = this?.trim()?.takeIf { it.isNotEmpty() }

/**
 * Builds the full detail Meta. The type comes from contentType with no fallback, so unknown or
 * missing types become MOVIE.
 */
fun AlsaRioContentDetailsDto.toMeta(): Meta {
    val safeCast = cast.orEmpty()
    val duration = duration
    val backdrop = backdropUrl
    val releaseYear = year
    val safeImageUrl = imageUrl
    val safePosterUrl = posterUrl
    val safeId = id
    // Passing a null fallback makes parseContentType default to MOVIE.
    val contentType = parseContentType(this.contentType, null)
    val seasons = this.seasons.orEmpty()
    val seasonVideos = seasons.flatMap { season ->
        season.episodes.map { it.toVideo(season.seasonNumber) }
    }
    // Loose episodes without a season number are filed under season 1.
    val customEpisodeVideos = episodes.orEmpty().map {
        it.toVideo(it.seasonNumber ?: 1)
    }
    // Season episodes come first, so when a loose episode shares an id with one of them,
    // distinctBy keeps the season copy.
    val mergedVideos = (seasonVideos + customEpisodeVideos)
        .distinctBy { it.id }
        .ifEmpty {
            // With no episodes, content that has a non-blank stream URL still gets one Video
            // carrying the content's own id. Otherwise the list stays empty.
            if (streamUrl.isNullOrBlank()) {
                emptyList()
            } else {
                listOf(
                    Video(
                        id = safeId.toString(),
                        title = title,
                        released = releaseYear?.toString(),
                        thumbnail = backdrop.trimToNull() ?: safePosterUrl.trimToNull() ?: safeImageUrl.trimToNull(),
                        streams = emptyList(),
                        season = null,
                        episode = null,
                        overview = description,
                        runtime = duration?.toInt(),
                        available = true
                    )
                )
            }
        }
    // defaultVideoId falls back to the content id when the merged list is empty.
    return Meta(
        id = safeId.toString(),
        type = contentType,
        apiType = this.contentType?.trim()?.takeIf { it.isNotEmpty() } ?: contentType.toApiString(),
        name = title,
        poster = safePosterUrl.trimToNull() ?: safeImageUrl.trimToNull(),
        posterShape = when (contentType) {
            // Live channels use landscape artwork and everything else uses portrait posters.
            ContentType.TV, ContentType.CHANNEL -> PosterShape.LANDSCAPE
            else -> PosterShape.POSTER
        },
        background = backdrop.trimToNull() ?: safeImageUrl.trimToNull() ?: safePosterUrl.trimToNull(),
        description = description,
        releaseInfo = releaseYear?.toString(),
        imdbRating = rating?.takeIf { it > 0f },
        genres = genres.orEmpty(),
        runtime = duration?.let { "$it min" },
        director = director?.split(",")?.map(String::trim)?.filter(String::isNotBlank).orEmpty(),
        cast = safeCast.map(AlsaRioCastMemberDto::name),
        castMembers = safeCast.map {
            // The character name and image each fall back to their alternate DTO field when the
            // first is null.
            MetaCastMember(
                name = it.name,
                character = it.character ?: it.characterName,
                imageUrl = it.imageUrl ?: it.profileImageUrl
            )
        },
        videos = mergedVideos,
        links = emptyList(),
        trailers = listOfNotNull(trailer?.let { extractYoutubeId(it) }).distinct(),
        behaviorHints = MetaBehaviorHints(defaultVideoId = mergedVideos.firstOrNull()?.id ?: safeId.toString()),
        trailerStreams = trailer.buildTrailers(),
        premiumLocked = premiumLocked,
        offers = offers.orEmpty().mapNotNull { offer ->
            // Whole numbers are written without a fractional part
            val offerId = when (val rawId = offer.id) {
                is Number -> if (rawId.toDouble() % 1.0 == 0.0) rawId.toLong().toString() else rawId.toString()
                is String -> rawId.takeIf { it.isNotBlank() }
                else -> null
            } ?: return@mapNotNull null
            // Offers missing a usable id or a non-blank kind are dropped. A missing price becomes
            // 0 cents and missing currency or display text becomes empty.
            val offerKind = offer.kind?.trim()?.takeIf { it.isNotEmpty() } ?: return@mapNotNull null
            ContentOffer(
                id = offerId,
                kind = offerKind,
                rentalDays = offer.rentalDays,
                priceCents = offer.priceCents ?: 0,
                currency = offer.currency.orEmpty(),
                displayPrice = offer.displayPrice.orEmpty()
            )
        },
        ppvOnly = ppvOnly,
        purchased = purchased,
        rentalExpiresAt = rentalExpiresAt.trimToNull()
    )
}

/**
 * Maps a series summary, preferring the nested content object and falling back to the summary's
 * own id, trailer and flags.
 */
fun AlsaRioSeriesSummaryDto.toMetaSeries(): Meta {
    val series = content
    val safeTrailer = series?.trailer ?: trailer
    val safeFallbackImage = backdropUrl
    // Episodes from all seasons are flattened and de-duplicated by id, with the first occurrence
    // kept.
    val allEpisodeVideos = seasons.orEmpty().flatMap { season ->
        season.episodes.map { it.toVideo(season.seasonNumber) }
    }.distinctBy { it.id }
    // Picks the lowest season, then the lowest episode. compareBy orders null values first, so an
    // episode with no number sorts ahead of numbered ones in its season.
    val selectedEpisode = allEpisodeVideos.minWithOrNull(compareBy<Video>({ it.season }, { it.episode }))
    val behaviorVideoId = selectedEpisode?.id
    // The nested content id wins over the summary id. The same id is the fallback for
    // defaultVideoId.
    val seriesId = (series?.id ?: id).toString()
    return Meta(
        id = seriesId,
        type = ContentType.SERIES,
        apiType = series?.contentType?.trim()?.takeIf { it.isNotEmpty() }
            ?: ContentType.SERIES.toApiString(),
        name = series?.title ?: "Series $id",
        poster = series?.posterUrl.trimToNull() ?: series?.backdropUrl.trimToNull(),
        posterShape = PosterShape.POSTER,
        background = safeFallbackImage.trimToNull() ?: series?.imageUrl.trimToNull()
            ?: series?.backdropUrl.trimToNull() ?: series?.posterUrl.trimToNull(),
        description = series?.description,
        releaseInfo = series?.year?.toString(),
        imdbRating = series?.rating?.takeIf { it > 0f },
        genres = series?.genres.orEmpty(),
        runtime = null,
        director = emptyList(),
        cast = emptyList(),
        castMembers = emptyList(),
        videos = allEpisodeVideos,
        links = emptyList(),
        trailers = listOfNotNull(safeTrailer?.let { extractYoutubeId(it) }).distinct(),
        behaviorHints = MetaBehaviorHints(defaultVideoId = behaviorVideoId ?: seriesId),
        trailerStreams = safeTrailer.buildTrailers(),
        premiumLocked = premiumLocked || series?.premiumLocked == true
    )
}

/**
 * A non-null channelCategory of movie, live or series overrides any type hint. Otherwise the
 * contentType or category type is parsed, with defaultType used when it is unrecognised.
 */
fun AlsaRioContentItemDto.toMetaPreview(defaultType: ContentType): MetaPreviewCompat {
    val safePosterUrl = posterUrl
    val safeStreamUrl = streamUrl
    val safeCategory = category
    val safeContentType = contentType
    val safeChannelCategory = channelCategory
    val channelType = when (safeChannelCategory?.trim()?.lowercase()) {
        "movie" -> ContentType.MOVIE
        "live" -> ContentType.TV
        "series" -> ContentType.SERIES
        else -> null
    }
    // Kept raw and passed along unparsed, next to the parsed type.
    val typeHint = safeContentType ?: safeCategory?.categoryType
    val parsedType = channelType ?: parseContentType(typeHint, defaultType)
    // The stream URL stands in for missing poster and image URLs. When genres is null, the release
    // info becomes a one-element genre list.
    return MetaPreviewCompat(
        id.toString(),
        parsedType,
        typeHint,
        title,
        safePosterUrl.trimToNull() ?: safeStreamUrl.trimToNull(),
        imageUrl.trimToNull() ?: safeStreamUrl.trimToNull() ?: safePosterUrl.trimToNull(),
        description,
        year?.toString(),
        rating,
        genres ?: listOfNotNull(year?.toString()),
        premiumLocked
    )
}

/**
 * The episode's own season number wins over the caller's default. The duration is truncated to an
 * Int runtime.
 */
fun AlsaRioEpisodeDto.toVideo(defaultSeasonNumber: Int): Video {
    val safeId = id.toString()
    val safeTitle = title
    val safeAirDate = airDate
    val safeImageUrl = imageUrl
    val season = seasonNumber ?: defaultSeasonNumber
    val episode = episodeNumber
    val overview = description
    val runtime = duration?.toInt()
    return Video(
        id = safeId,
        title = safeTitle,
        released = safeAirDate,
        thumbnail = safeImageUrl,
        streams = emptyList(),
        season = season,
        episode = episode,
        overview = overview,
        runtime = runtime,
        available = true
    )
}

/**
 * Blank or null input gives no trailers. ytId stays null when the URL is not a recognised YouTube
 * link.
 */
fun String?.buildTrailers(): List<MetaTrailer> {
    val safeUrl = this?.trim()?.takeIf { it.isNotBlank() } ?: return emptyList()
    return listOf(
        MetaTrailer(
            url = safeUrl,
            title = "Trailer",
            type = "Trailer",
            ytId = extractYoutubeId(safeUrl)
        )
    )
}

/**
 * Embed streams return early, before host tracking, height registration, headers and subtitles, so
 * they carry no behaviour hints or subtitles.
 */
fun AlsaRioStreamDto.toStream(): Stream {
    val safeResolution = maxVideoHeight
    val safeStreamName = title
    val safeDescription = description
    val safeQuality = quality
    val safeStreamUrl = streamUrl
    val safeEmbed = embed
    val safeFormat = format
    // Name and title use different fallback orders. With only a quality of "1080p", both become
    // "1080p", and with nothing set both are "SelveMex".
    val streamName = safeQuality ?: safeDescription ?: "SelveMex"
    val streamTitle = safeStreamName ?: safeQuality ?: "SelveMex"

    // A stream counts as embed when the flag is set or the format reads "EMBED" in any case.
    if (safeEmbed || safeFormat?.trim()?.equals("EMBED", ignoreCase = true) == true) {
        val playbackUrl = safeStreamUrl.trim()
        // Blank embed URLs are not recorded.
        playbackUrl.trim().takeIf { it.isNotEmpty() }?.let { RequestRegistry.embedUrls.add(it) }
        return Stream(
            name = streamName,
            title = streamTitle,
            description = description,
            url = playbackUrl,
            ytId = null,
            infoHash = null,
            behaviorHints = null,
            sourceName = "SelveMex",
            fileIdx = null,
            isWebReady = true
        )
    }

    // Called only for non-embed streams, before any URL is chosen.
    AuthHeaders.trackStreamHost(this)
    val safeProxyUrl = proxyUrl
    val normalizedStreamUrl = normalizeUrl(safeStreamUrl)
    // The proxy URL is only preferred when it points at a DASH or HLS manifest
    val normalizedProxyUrl = safeProxyUrl?.trim()?.takeIf { it.isNotBlank() }?.let { normalizeUrl(it) }
        ?.takeIf { candidate ->
            val formatKey = safeFormat?.trim()?.lowercase().orEmpty()
            // For a proxy "/p/live.m3u8?k=1", the pattern matches ".m3u8?" and the proxy is used.
            // For "/p/video.mp4" with no manifest format, the stream URL is used instead.
            formatKey in manifestTypes || manifestUrlPattern.containsMatchIn(candidate.trim().lowercase())
        }
    // alternateUrls below holds the normalized stream URL only when the proxy was chosen and that
    // URL is non-blank. Otherwise it is null, not an empty list.
    val url = normalizedProxyUrl ?: normalizedStreamUrl
    val alternateUrls = listOf(normalizedStreamUrl)
        .filter { it.isNotBlank() && it != url }
        .distinct()
        .takeIf { it.isNotEmpty() }

    // Remember the height limit for every URL this stream may be played from
    val heightHint = safeResolution?.takeIf { it > 0 }
    (listOf(url, safeStreamUrl) + alternateUrls.orEmpty())
        .mapNotNull { it.trim().takeIf { trimmed -> trimmed.isNotEmpty() } }
        .forEach { key ->
            if (heightHint == null) {
                // A missing or non-positive height clears any earlier limit stored for that URL,
                // so a stale cap from a previous mapping is not applied.
                MaxHeightRegistry.heights.remove(key)
            } else {
                // The raw stream URL is keyed too, trimmed, because it may differ from its
                // normalized form.
                MaxHeightRegistry.heights[key] = heightHint
            }
        }

    // Builds the request headers from this DTO's origin, user agent, referer and custom headers,
    // and attaches them through ProxyHeaders in the hints.
    val httpHeaders = StreamHelpers.streamHeaders(origin, userAgent, referer, customHeaders)

    val behaviorHints = StreamBehaviorHints(false, null, null, ProxyHeaders(httpHeaders, null))

    // Subtitles with blank URLs are dropped. Ids prefer "alsario-<id>", then the trimmed non-blank
    // label, then "alsario-<language>".
    val trackSubtitles = subtitles.orEmpty().mapNotNull { subtitle ->
        val subtitleUrl = subtitle.url.trim().takeIf { it.isNotBlank() }?.let { normalizeUrl(it) } ?: return@mapNotNull null
        // A blank language is recorded as "und".
        val language = subtitle.language.trim().ifEmpty { null } ?: "und"
        Subtitle(
            subtitle.id?.let { "alsario-$it" } ?: subtitle.label?.takeIf { it.isNotBlank() }?.trim() ?: "alsario-$language",
            subtitleUrl,
            language,
            "SelveMex",
            null
        )
    }
    // The stream-level subtitle URL becomes an extra "und" track.
    val defaultSubtitle = subtitleUrl?.trim()?.takeIf { it.isNotBlank() }?.let { defaultUrl ->
        Subtitle("alsario-default", normalizeUrl(defaultUrl), "und", "SelveMex", null)
    }
    // The default track is appended last, so a track with the same URL wins the distinctBy.
    val rawSubtitles = (trackSubtitles + listOfNotNull(defaultSubtitle)).distinctBy { it.url }

    return Stream(
        name = streamName,
        title = streamTitle,
        description = description,
        url = url,
        ytId = null,
        infoHash = null,
        behaviorHints = behaviorHints,
        sourceName = "SelveMex",
        fileIdx = null,
        sources = alternateUrls,
        drmType = drmType,
        licenseServerUrl = licenseServerUrl,
        drmHeaders = drmHeaders,
        drmKeyId = drmKeysExo,
        drmKey = drmKeys,
        quality = safeQuality,
        subtitles = rawSubtitles,
        maxHeight = safeResolution?.takeIf { it > 0 }
    )
}

/**
 * Hyphens become underscores before matching, so "live-tv" matches "live_tv", while "live tv"
 * keeps its space. Null or unknown values use the fallback, and MOVIE when that is null too.
 */
fun parseContentType(value: String?, fallback: ContentType?): ContentType {
    return when (value?.trim()?.lowercase()?.replace('-', '_')) {
        "tv", "live", "tv_channel", "tv_channels", "live_tv", "live tv", "channel", "channels" -> ContentType.TV
        "series", "show", "shows", "tv_series", "anime", "drama" -> ContentType.SERIES
        "movie", "movies", "vod", "film", "kids", "children" -> ContentType.MOVIE
        else -> fallback ?: ContentType.MOVIE
    }
}

/**
 * Absolute http(s), file: and content: URLs are returned trimmed and unchanged. Blank input comes
 * back as the trimmed string.
 */
fun normalizeUrl(value: String): String {
    val trimmed = value.trim()
    if (trimmed.isBlank()) return trimmed
    val lower = trimmed.lowercase()
    if (
        lower.startsWith("http://") ||
        lower.startsWith("https://") ||
        lower.startsWith("file:") ||
        lower.startsWith("content:")
    ) {
        return trimmed
    }

    // The trailing slash is stripped, and origin is the base without its "/api" suffix.
    val baseUrl = com.alsario.tvv3.BuildConfig.ALSARIO_BASE_URL.trim().trimEnd('/')
    val origin = baseUrl.removeSuffix("/api")

    return when {
        // Protocol-relative URLs get an https scheme.
        trimmed.startsWith("//") -> "https:$trimmed"
        // Paths under /api/ and other rooted paths both resolve against the origin. A bare
        // relative path such as "img/a.jpg" is appended to the base with a slash, giving
        // ".../api/img/a.jpg".
        trimmed.startsWith("/api/") -> "$origin$trimmed"
        trimmed.startsWith("/") -> "$origin$trimmed"
        else -> "$baseUrl/$trimmed"
    }
}

/**
 * Copies each VPN config field one-for-one into a VpnServer.
 */
private fun VpnConfigDto.toVpnServer(): VpnServer {
    return VpnServer(
        configId = id,
        name = name,
        credentialMode = credentialMode,
        isDefault = isDefault,
        downloadUrl = downloadUrl
    )
}

/**
 * mandatoryEnforcement is true only when vpnEnforcement equals "mandatory" in any case.
 */
fun AlsaRioUiConfigDto.toVpnPolicy(): VpnPolicy {
    return VpnPolicy(
        vpnEnabled = vpnEnabled,
        wireGuardEnabled = wireguardEnabled,
        mandatoryEnforcement = vpnEnforcement.equals("mandatory", ignoreCase = true),
        profiles = vpnConfigs.map { it.toVpnServer() }
    )
}
