/*
 * Stands in for the IPTV program's backend (the server behind IPTVApiService and
 * RefreshTokenService): a JDK HttpServer on 127.0.0.1 serving the login, profile, catalogue,
 * favorites, watch-progress, continue-watching and history, live-TV guide (tv/epg), series (seasons,
 * episodes, episode streams), events (schedule streams), devices (list, register up to the
 * account's max_devices, remove), password change, TV link codes (devices/activation; the operator
 * panel's approve with a user's credentials), the admin folder scan (admin/ingest/scan-folder) and
 * app-version endpoints under /api/. Users, categories, content, events (their schedules timed, as
 * the guide is, from the current hour), devices, the folders a scan finds and versions come from a
 * seed JSON file; sessions, passwords, favorites, progress, history, devices and scanned titles are
 * kept from what clients send. Every item, episode or event schedule the seed gives a
 * stream has its stream_url pointed at /media/<id>.wav on this server: a one-second tone (8 kHz,
 * 8-bit mono WAV, about 8 KB) made on request, its pitch taken from the id. The path of each
 * version's download_url is served too: a small zip standing for that build's APK (one entry naming
 * the version), made on request. Point the program at it through the backend_config DataStore keys
 * (backend_ip, backend_port).
 */
package server.iptv

import com.google.gson.Gson
import server.serveToneMedia
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class IptvStubServer(seedFile: File, port: Int = 0) : AutoCloseable {

    private val gson = Gson()
    private val seed: JsonObject = JsonParser.parseString(seedFile.readText()).asJsonObject
    private val users: List<JsonObject> = seed.getAsJsonArray("users").map { it.asJsonObject }
    private val categories: JsonArray = seed.getAsJsonArray("categories")
    private val content: MutableList<JsonObject> = CopyOnWriteArrayList(seed.getAsJsonArray("content").map { it.asJsonObject })
    /** user id -> password: the seeded one until the user changes it. */
    private val passwords = ConcurrentHashMap(users.associate { it.long("id")!! to it.str("password")!! })
    /** Folder path -> the file paths under it (relative, "/" separated) that an admin scan finds. */
    private val ingestFolders: JsonObject = seed.getAsJsonObject("ingest_folders") ?: JsonObject()
    /** Ids of what a scan creates, above the seed's. */
    private val scannedIds = java.util.concurrent.atomic.AtomicLong(900_000)

    private val events: List<JsonObject> = seed.getAsJsonArray("events")?.map { it.asJsonObject }.orEmpty()
    private val appVersions: List<JsonObject> = seed.getAsJsonArray("app_versions")?.map { it.asJsonObject }.orEmpty()
    /** Guide programs; their times are minute offsets from the start of the current hour. */
    private val epg: List<JsonObject> = seed.getAsJsonArray("epg")?.map { it.asJsonObject }.orEmpty()
    /** The registered devices, seeded, less those removed. */
    private val devices: MutableList<JsonObject> = java.util.Collections.synchronizedList(
        seed.getAsJsonArray("devices")?.map { it.asJsonObject }.orEmpty().toMutableList())

    /** access token -> user id; refresh token -> user id. */
    private val sessions = ConcurrentHashMap<String, Long>()
    private val refreshTokens = ConcurrentHashMap<String, Long>()
    /** user id -> (content type, content id) pairs in the order added. */
    private val favorites = ConcurrentHashMap<Long, MutableList<Pair<String, String>>>()
    /** user id -> content id -> the last progress report. */
    private val progress = ConcurrentHashMap<Long, MutableMap<Long, JsonObject>>()
    /** user id -> what was watched (content, episode, start_timestamp), oldest first; a report on another title starts an entry. */
    private val history = ConcurrentHashMap<Long, MutableList<JsonObject>>()
    /**
     * TV link codes: code -> the requesting device (device_id, device_name), its expiry and, once
     * an operator has approved it with a user's credentials (the panel's job), that user's id.
     */
    private val activations = ConcurrentHashMap<String, JsonObject>()

    private val server: HttpServer =
        HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
            createContext("/api/") { exchange -> handle(exchange) }
            createContext("/media/") { exchange -> serveToneMedia(exchange, mediaIds) }
            createContext("/downloads/") { exchange -> serveDownload(exchange) }
        }

    private val mediaHost = "http://${server.address.address.hostAddress}:${server.address.port}/media"

    /** The ids that have a stream (seeded or scanned); their stream URLs name this server's media. */
    private val mediaIds: MutableSet<String> = ConcurrentHashMap.newKeySet<String>().apply {
        for (item in content) {
            point(item, item.long("id").toString())
            item.getAsJsonArray("seasons")?.forEach { season ->
                season.asJsonObject.getAsJsonArray("episodes")?.forEach { point(it.asJsonObject, it.asJsonObject.long("id").toString()) }
            }
            item.getAsJsonObject("episode_streams")?.let { streams ->
                for (id in streams.keySet().toList()) { streams.addProperty(id, "$mediaHost/$id.wav"); add(id) }
            }
        }
        for (event in events) event.getAsJsonArray("schedules")?.forEach { point(it.asJsonObject, it.asJsonObject.long("id").toString()) }
    }

    private fun MutableSet<String>.point(item: JsonObject, id: String) {
        if (item.str("stream_url") != null) { item.addProperty("stream_url", "$mediaHost/$id.wav"); add(id) }
    }

    val port: Int get() = server.address.port

    /** GET or HEAD of the path a version's download_url names: a zip standing for that APK, its one entry naming the version. */
    private fun serveDownload(exchange: HttpExchange) {
        val version = appVersions.firstOrNull { it.str("download_url")?.let { url -> java.net.URI(url).rawPath } == exchange.requestURI.rawPath }
        if (exchange.requestMethod !in setOf("GET", "HEAD") || version == null) {
            exchange.sendResponseHeaders(404, -1)
            return exchange.close()
        }
        val apk = java.io.ByteArrayOutputStream().also { out ->
            java.util.zip.ZipOutputStream(out).use { zip ->
                zip.putNextEntry(java.util.zip.ZipEntry("version.txt").apply { time = 0 })
                zip.write("${version.str("version_name")} (${version.long("version_code")})".toByteArray())
            }
        }.toByteArray()
        val head = exchange.requestMethod == "HEAD"
        exchange.responseHeaders.add("Content-Type", "application/vnd.android.package-archive")
        exchange.sendResponseHeaders(200, if (head) -1 else apk.size.toLong())
        exchange.responseBody.use { if (!head) it.write(apk) }
    }

    fun start(): IptvStubServer = apply { server.start() }

    override fun close() = server.stop(0)

    private class Reply(val status: Int, val body: JsonElement)

    private fun ok(body: JsonElement) = Reply(200, body)
    private fun error(status: Int, message: String) = Reply(status, JsonObject().apply {
        addProperty("success", false)
        addProperty("error", message)
        addProperty("message", message)
    })

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            val path = exchange.requestURI.rawPath.removePrefix("/api/").trimEnd('/')
            val query = parseQuery(exchange.requestURI.rawQuery)
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            route(exchange.requestMethod, path.split('/').map { URLDecoder.decode(it, "UTF-8") }, query, body, exchange)
        } catch (e: Exception) {
            error(400, "Bad request: ${e.message}")
        }
        val bytes = gson.toJson(reply.body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(reply.status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /**
     * The guide programs of the channels in channel_ids (comma-separated) that overlap the start/end
     * window (ISO instants; an absent bound is open), timed from the start of the current hour.
     */
    private fun epgOf(query: Map<String, String>): JsonObject {
        val ids = query["channel_ids"].orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }.toSet()
        val from = query["start"]?.let { runCatching { Instant.parse(it) }.getOrNull() }
        val to = query["end"]?.let { runCatching { Instant.parse(it) }.getOrNull() }
        val hour = Instant.now().truncatedTo(java.time.temporal.ChronoUnit.HOURS)
        return JsonObject().apply {
            add("programs", JsonArray().apply {
                for (p in epg) {
                    if (p.str("channel_id") !in ids) continue
                    val start = hour.plusSeconds((p.long("start_offset_minutes") ?: 0L) * 60)
                    val end = start.plusSeconds((p.long("duration_minutes") ?: 0L) * 60)
                    if ((to != null && !start.isBefore(to)) || (from != null && !end.isAfter(from))) continue
                    add(JsonObject().apply {
                        addProperty("channel_id", p.str("channel_id"))
                        addProperty("title", p.str("title"))
                        add("description", p.get("description") ?: JsonNull.INSTANCE)
                        addProperty("start", start.toString())
                        addProperty("end", end.toString())
                        add("category", p.get("category") ?: JsonNull.INSTANCE)
                    })
                }
            })
        }
    }

    /**
     * A schedule's times as the guide's are: its start_offset_minutes from the start of the current
     * hour and its duration_minutes (none: no end) give start_time, end_time and schedule_date.
     */
    private fun timed(schedule: JsonObject): JsonObject = schedule.apply {
        val offset = remove("start_offset_minutes")?.takeUnless { it.isJsonNull }?.asLong ?: return@apply
        val duration = remove("duration_minutes")?.takeUnless { it.isJsonNull }?.asLong
        val start = Instant.now().truncatedTo(java.time.temporal.ChronoUnit.HOURS).plusSeconds(offset * 60)
        addProperty("schedule_date", start.toString().substring(0, 10))
        addProperty("start_time", start.toString())
        add("end_time", duration?.let { com.google.gson.JsonPrimitive(start.plusSeconds(it * 60).toString()) } ?: JsonNull.INSTANCE)
    }

    private fun route(
        method: String,
        seg: List<String>,
        query: Map<String, String>,
        body: String,
        exchange: HttpExchange,
    ): Reply {
        if (method == "POST" && seg == listOf("auth", "login")) return login(body)
        if (method == "POST" && seg == listOf("auth", "refresh")) return refresh(exchange)
        if (method == "POST" && seg == listOf("devices", "activation")) return createActivation(body)
        if (method == "GET" && seg.size == 3 && seg.take(2) == listOf("devices", "activation")) return activationStatus(seg[2], query["device_id"])
        if (method == "POST" && seg.size == 4 && seg.take(2) == listOf("devices", "activation") && seg[3] == "approve") return approveActivation(seg[2], body)
        // The version check is public: a TV is offered an update before it is linked too.
        if (method == "GET" && seg == listOf("app", "version")) {
            val current = query["current_version_code"]?.toIntOrNull() ?: 0
            val latest = appVersions.filter { it.str("app_type") == query["app_type"] }.maxByOrNull { it.long("version_code") ?: 0L }
                ?: return error(404, "No version published for ${query["app_type"]}")
            return ok(latest.deepCopy().apply { addProperty("has_update", (latest.long("version_code") ?: 0L) > current) })
        }
        val userId = bearer(exchange)?.let { sessions[it] } ?: return error(401, "unauthorized")
        val page = query["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val limit = query["limit"]?.toIntOrNull()?.coerceAtLeast(1) ?: 20
        return when {
            method == "POST" && seg == listOf("auth", "logout") -> {
                sessions.remove(bearer(exchange))
                ok(success("Logged out"))
            }
            method == "GET" && seg == listOf("user", "profile") -> ok(profile(user(userId)))
            method == "PUT" && seg == listOf("user", "profile", "password") -> changePassword(userId, body)
            method == "GET" && seg == listOf("content", "categories") -> ok(categories)
            method == "GET" && seg == listOf("movies") -> ok(pageOf(ofType("movie"), page, limit))
            method == "GET" && seg == listOf("series") -> ok(pageOf(ofType("series"), page, limit))
            method == "GET" && seg == listOf("tv", "channels") -> ok(pageOf(
                ofType("channel").filter { c -> query["channel_category"]?.let { c.str("channel_category") == it } ?: true },
                page, limit))
            // The live-TV guide's categories: the seeded channels' channel_category values.
            method == "GET" && seg == listOf("tv", "categories") ->
                ok(JsonArray().apply { ofType("channel").mapNotNull { it.str("channel_category") }.distinct().forEach { add(it) } })
            method == "GET" && seg.size == 4 && seg.take(3) == listOf("delivery", "content", "category") ->
                ok(envelope(content.filter { it.long("category_id") == seg[3].toLongOrNull() }, page, limit))
            method == "GET" && seg == listOf("delivery", "content", "search") -> {
                val q = query["q"].orEmpty().lowercase()
                ok(envelope(content.filter { q.isNotEmpty() && it.str("title").orEmpty().lowercase().contains(q) }, page, limit))
            }
            method == "GET" && seg.size == 2 && seg[0] == "content" ->
                find(seg[1])?.let { ok(JsonObject().apply { add("content", it); it.get("seasons")?.let { s -> add("seasons", s) } }) } ?: error(404, "Content not found")
            method == "GET" && seg.size == 3 && seg[0] == "content" && seg[2] == "stream" ->
                find(seg[1])?.let { ok(stream(it)) } ?: error(404, "Content not found")
            method == "GET" && seg == listOf("user", "favorites") -> ok(favoritesOf(userId))
            method == "POST" && seg == listOf("user", "favorites") -> addFavorite(userId, body)
            method == "DELETE" && seg.size == 4 && seg.take(2) == listOf("user", "favorites") -> {
                val removed = favorites[userId]?.remove(seg[2] to seg[3]) == true
                if (removed) ok(success("Removed")) else error(404, "Favorite not found")
            }
            method == "POST" && seg == listOf("user", "progress") -> saveProgress(userId, body)
            method == "GET" && seg.size == 3 && seg.take(2) == listOf("user", "progress") ->
                ok(JsonObject().apply {
                    addProperty("success", true)
                    add("progress", progress[userId]?.get(seg[2].toLongOrNull()) ?: JsonNull.INSTANCE)
                })
            method == "GET" && seg == listOf("user", "history") -> ok(historyOf(userId, page, limit))
            method == "GET" && seg == listOf("user", "continue-watching") -> ok(JsonObject().apply {
                addProperty("success", true)
                add("items", JsonArray().apply {
                    progress[userId].orEmpty().values.filter { !it.get("completed").asBoolean }
                        .sortedByDescending { it.str("updated_at") }
                        .forEach { p -> add(continueItem(p)) }
                })
            })
            method == "GET" && seg.size == 3 && seg.take(2) == listOf("series", "by-content") ->
                find(seg[2])?.takeIf { it.str("type") == "series" }?.let { ok(series(it)) } ?: error(404, "Series not found")
            method == "GET" && seg.size == 3 && seg.take(2) == listOf("episodes", "season") ->
                seasons().firstOrNull { it.second.long("id")?.toString() == seg[2] }?.let { (show, season) ->
                    ok(JsonArray().apply { season.getAsJsonArray("episodes").forEach { add(episodeDetails(show, season, it.asJsonObject)) } })
                } ?: error(404, "Season not found")
            method == "GET" && seg.size == 3 && seg[0] == "episodes" && seg[2] == "stream" ->
                episodeStream(seg[1])?.let { ok(it) } ?: error(404, "No stream for episode ${seg[1]}")
            method == "GET" && seg.size == 3 && seg[0] in setOf("content", "episodes") && seg[2] == "streams" -> {
                val url = if (seg[0] == "content") find(seg[1])?.str("stream_url") else episodeStream(seg[1])?.str("stream_url")
                ok(JsonArray().apply { url?.let { add(JsonObject().apply { addProperty("id", seg[1].toLong()); addProperty("is_default", true); addProperty("format", "wav"); addProperty("stream_url", it) }) } })
            }
            method == "GET" && seg.size == 4 && seg.take(2) == listOf("delivery", "schedules") && seg[3] == "stream" ->
                events.flatMap { it.getAsJsonArray("schedules")?.map { s -> s.asJsonObject }.orEmpty() }
                    .firstOrNull { it.long("id")?.toString() == seg[2] && it.str("stream_url") != null }
                    ?.let { ok(timed(it.deepCopy())) } ?: error(404, "No stream for schedule ${seg[2]}")
            method == "GET" && seg == listOf("specialized", "events") -> ok(pageOf(events.map { event ->
                event.deepCopy().apply {
                    add("content", find(event.long("content_id").toString())?.deepCopy() ?: JsonNull.INSTANCE)
                    getAsJsonArray("schedules")?.forEach { timed(it.asJsonObject) }
                }
            }, page, limit))
            method == "GET" && (seg == listOf("devices") || seg == listOf("user", "devices")) -> ok(JsonObject().apply {
                add("devices", JsonArray().apply { synchronized(devices) { devices.filter { it.long("user_id") == userId }.forEach { add(it.deepCopy()) } } })
                addProperty("max_devices", user(userId).long("max_devices"))
            })
            method == "POST" && seg == listOf("devices") -> registerDevice(userId, body)
            method == "DELETE" && seg.size == 2 && seg[0] == "devices" ->
                if (devices.removeIf { it.long("user_id") == userId && (it.str("device_id") == seg[1] || it.long("id")?.toString() == seg[1]) }) ok(success("Device removed"))
                else error(404, "Device not found")
            method == "GET" && seg == listOf("tv", "epg") -> ok(epgOf(query))
            method == "POST" && seg == listOf("admin", "ingest", "scan-folder") -> scanFolder(userId, body)
            else -> error(404, "No route for $method /api/${seg.joinToString("/")}")
        }
    }

    private fun login(body: String): Reply {
        val req = JsonParser.parseString(body).asJsonObject
        val username = req.str("username")
        val password = req.str("password")
        val user = users.firstOrNull { it.str("username") == username }
        if (user == null || passwords[user.long("id")] != password) return error(401, "Invalid credentials")
        val userId = user.long("id")!!
        val access = UUID.randomUUID().toString()
        val refresh = UUID.randomUUID().toString()
        sessions[access] = userId
        refreshTokens[refresh] = userId
        return ok(JsonObject().apply {
            addProperty("success", true)
            addProperty("message", "Login successful")
            addProperty("token", access)
            addProperty("refresh_token", refresh)
            addProperty("expires_in", 3600)
            add("user", publicUser(user))
            addProperty("user_agent", "selvemex-stub/${user.str("username")}")
        })
    }

    /** A TV asks for a link code: a new six-digit code for the device it names, valid ten minutes. */
    private fun createActivation(body: String): Reply {
        val req = JsonParser.parseString(body).asJsonObject
        val deviceId = req.str("device_id") ?: return error(422, "device_id is required")
        var code: String
        do { code = (100000 + java.security.SecureRandom().nextInt(900000)).toString() } while (activations.containsKey(code))
        val expiresAt = Instant.now().plusSeconds(600).toString()
        activations[code] = JsonObject().apply {
            addProperty("device_id", deviceId)
            addProperty("device_name", req.str("device_name"))
            addProperty("expires_at", expiresAt)
        }
        return ok(JsonObject().apply {
            addProperty("success", true)
            addProperty("code", code)
            addProperty("device_id", deviceId)
            addProperty("device_name", req.str("device_name"))
            addProperty("expires_at", expiresAt)
            addProperty("poll_interval_seconds", 3)
        })
    }

    /** The TV polls its code: pending, expired, or approved with a session for the approving user. */
    private fun activationStatus(code: String, deviceId: String?): Reply {
        val activation = activations[code]?.takeIf { deviceId == null || it.str("device_id") == deviceId }
            ?: return error(404, "Unknown activation code")
        if (Instant.parse(activation.str("expires_at")).isBefore(Instant.now()) && activation.long("user_id") == null) {
            return ok(JsonObject().apply { addProperty("status", "expired"); addProperty("message", "Code expired") })
        }
        val userId = activation.long("user_id")
            ?: return ok(JsonObject().apply { addProperty("status", "pending"); addProperty("message", "Waiting for approval") })
        activations.remove(code)
        val access = UUID.randomUUID().toString()
        sessions[access] = userId
        return ok(JsonObject().apply {
            addProperty("status", "approved")
            addProperty("message", "Device linked")
            addProperty("token", access)
            add("user", publicUser(user(userId)))
            addProperty("expires_at", Instant.now().plusSeconds(86_400).toString())
        })
    }

    /** The operator panel approves a pending code for the user whose credentials it sends. */
    private fun approveActivation(code: String, body: String): Reply {
        val req = JsonParser.parseString(body).asJsonObject
        val user = users.firstOrNull { it.str("username") == req.str("username") }
        if (user == null || passwords[user.long("id")] != req.str("password")) return error(401, "Invalid credentials")
        val activation = activations[code] ?: return error(404, "Unknown activation code")
        activation.addProperty("user_id", user.long("id"))
        return ok(success("Activation approved"))
    }

    /** A known access token (even an expired one) is exchanged for a new one. */
    private fun refresh(exchange: HttpExchange): Reply {
        val old = bearer(exchange) ?: return error(401, "unauthorized")
        val userId = sessions.remove(old) ?: return error(401, "unauthorized")
        val access = UUID.randomUUID().toString()
        sessions[access] = userId
        return ok(JsonObject().apply { addProperty("token", access) })
    }

    private fun addFavorite(userId: Long, body: String): Reply {
        val req = JsonParser.parseString(body).asJsonObject
        val type = req.str("content_type") ?: return error(422, "content_type required")
        val id = req.str("content_id") ?: return error(422, "content_id required")
        val item = find(id) ?: return error(404, "Content not found")
        if (item.str("type") != type) return error(422, "Content $id is not a $type")
        val list = favorites.getOrPut(userId) { mutableListOf() }
        synchronized(list) { if ((type to id) !in list) list.add(type to id) }
        return ok(success("Added to favorites"))
    }

    private fun saveProgress(userId: Long, body: String): Reply {
        val req = JsonParser.parseString(body).asJsonObject
        val contentId = req.long("contentId") ?: return error(422, "contentId required")
        val item = find(contentId.toString()) ?: return error(404, "Content not found")
        val position = req.long("positionSeconds") ?: 0L
        val duration = req.long("durationSeconds") ?: 0L
        val percent = if (duration > 0) position * 100.0 / duration else 0.0
        val watched = history.getOrPut(userId) { java.util.Collections.synchronizedList(mutableListOf()) }
        synchronized(watched) {
            val last = watched.lastOrNull()
            if (last == null || last.long("content_id") != contentId || last.long("episode_id") != req.long("episodeId")) watched += JsonObject().apply {
                addProperty("content_id", contentId)
                addProperty("content_type", req.str("contentType") ?: item.str("type"))
                add("episode_id", req.get("episodeId") ?: JsonNull.INSTANCE)
                addProperty("start_timestamp", Instant.now().toString())
            }
        }
        progress.getOrPut(userId) { ConcurrentHashMap() }[contentId] = JsonObject().apply {
            addProperty("content_id", contentId)
            addProperty("content_type", req.str("contentType") ?: item.str("type"))
            add("episode_id", req.get("episodeId") ?: JsonNull.INSTANCE)
            addProperty("position_seconds", position)
            addProperty("duration_seconds", duration)
            addProperty("progress_percent", percent)
            addProperty("completed", percent >= 95.0)
            addProperty("updated_at", Instant.now().toString())
        }
        return ok(success("Progress saved"))
    }

    private fun continueItem(p: JsonObject) = JsonObject().apply {
        val item = find(p.long("content_id").toString())
        addProperty("content_id", p.long("content_id"))
        addProperty("content_type", p.str("content_type"))
        addProperty("title", item?.str("title"))
        addProperty("poster_url", item?.str("image_url"))
        episodeOf(p)?.let { (season, episode) ->
            addProperty("episode_id", episode.long("id"))
            addProperty("episode_number", episode.long("episode_number"))
            addProperty("season_number", season.long("season_number"))
            addProperty("episode_title", episode.str("title"))
            addProperty("series_title", item?.str("title"))
        }
        addProperty("position_seconds", p.long("position_seconds"))
        addProperty("duration_seconds", p.long("duration_seconds"))
        addProperty("progress_percent", p.get("progress_percent").asDouble)
        addProperty("updated_at", p.str("updated_at"))
    }

    /** The (season, episode) a progress or history entry names by its content_id and episode_id, if any. */
    private fun episodeOf(entry: JsonObject): Pair<JsonObject, JsonObject>? {
        val episodeId = entry.long("episode_id") ?: return null
        return seasons().filter { it.first.long("id") == entry.long("content_id") }.firstNotNullOfOrNull { (_, season) ->
            season.getAsJsonArray("episodes").map { it.asJsonObject }.firstOrNull { it.long("id") == episodeId }?.let { season to it }
        }
    }

    /** The user's watch history, newest first, a page at a time. */
    private fun historyOf(userId: Long, page: Int, limit: Int) = JsonObject().apply {
        val entries = history[userId]?.let { synchronized(it) { it.toList() } }.orEmpty().asReversed().map { h ->
            val item = find(h.long("content_id").toString())
            val episode = episodeOf(h)?.second
            JsonObject().apply {
                addProperty("content_id", h.long("content_id"))
                addProperty("content_type", if (episode != null) "episode" else h.str("content_type"))
                addProperty("content_title", item?.str("title"))
                addProperty("episode_title", episode?.str("title"))
                addProperty("series_title", item?.takeIf { episode != null }?.str("title"))
                addProperty("start_timestamp", h.str("start_timestamp"))
            }
        }
        addProperty("success", true)
        add("history", pageOf(entries, page, limit))
        addProperty("total", entries.size)
        addProperty("page", page)
        addProperty("limit", limit)
        addProperty("total_pages", if (entries.isEmpty()) 1 else (entries.size - 1) / limit + 1)
    }

    /** The signed-in user changes the password: the current one must match, the new one needs six characters. */
    private fun changePassword(userId: Long, body: String): Reply {
        val req = JsonParser.parseString(body).asJsonObject
        if (passwords[userId] != req.str("current_password")) return error(400, "Current password is incorrect")
        val newPassword = req.str("new_password").orEmpty()
        if (newPassword.length < 6) return error(422, "The new password needs at least 6 characters")
        passwords[userId] = newPassword
        return ok(success("Password changed"))
    }

    /**
     * A device of the signed-in user: one already linked under its device_id is renamed; a new one
     * is linked while the account is under max_devices, else 409 device_limit_exceeded.
     */
    private fun registerDevice(userId: Long, body: String): Reply {
        val req = JsonParser.parseString(body).asJsonObject
        val deviceId = req.str("device_id")?.takeIf { it.isNotBlank() } ?: return error(422, "device_id is required")
        val name = req.str("device_name")?.takeIf { it.isNotBlank() } ?: return error(422, "device_name is required")
        synchronized(devices) {
            val now = Instant.now().toString()
            devices.firstOrNull { it.long("user_id") == userId && it.str("device_id") == deviceId }?.let {
                it.addProperty("device_name", name)
                it.addProperty("last_active", now)
                return ok(success("Device already registered"))
            }
            if (devices.count { it.long("user_id") == userId } >= (user(userId).long("max_devices") ?: 0L)) {
                return Reply(409, JsonObject().apply {
                    addProperty("success", false)
                    addProperty("error", "device_limit_exceeded")
                    addProperty("message", "Device limit exceeded")
                    addProperty("max_devices", user(userId).long("max_devices"))
                })
            }
            devices += JsonObject().apply {
                addProperty("id", (devices.mapNotNull { it.long("id") }.maxOrNull() ?: 0L) + 1)
                addProperty("user_id", userId)
                addProperty("device_id", deviceId)
                addProperty("device_name", name)
                addProperty("created_at", now)
                addProperty("last_active", now)
            }
        }
        return ok(success("Device registered"))
    }

    /**
     * An admin's scan of a seeded folder (ingest_folders): "Title (Year).ext" files are films,
     * "Series/SxxEyy Title.ext" files episodes (a series missing from the catalogue is created);
     * media "movies" or "series" keeps one kind. A film or episode already in the catalogue is
     * skipped, or replaced under duplicate_policy "replace"; unless add_subs is false, the subtitle
     * files named after a video ("name.lang.srt") go with it. What it creates is served like the seed.
     */
    private fun scanFolder(userId: Long, body: String): Reply {
        if (user(userId).str("role") != "admin") return error(403, "Admin only")
        val req = JsonParser.parseString(body).asJsonObject
        val root = req.str("root_path")?.trimEnd('/') ?: return error(422, "root_path is required")
        val files = ingestFolders.getAsJsonArray(root)?.map { it.asString } ?: return error(404, "Folder not found: $root")
        val media = req.str("media") ?: "mixed"
        val subtitles = files.filter { it.substringAfterLast('.') in setOf("srt", "vtt", "ass") }
        val count = mutableMapOf<String, Int>().withDefault { 0 }
        val logs = JsonArray()
        fun note(key: String, line: String) { count[key] = count.getValue(key) + 1; logs.add(line) }
        /** Puts [video] (a film, or an episode into [into]) in place of [existing], or adds it; false when skipped. */
        fun place(file: String, video: JsonObject, existing: JsonObject?, into: MutableList<JsonObject>, created: String): Boolean {
            if (existing != null && req.str("duplicate_policy") != "replace") return false.also { note("skipped", "Skipped, already in the catalogue: $file") }
            video.addProperty("id", existing?.long("id") ?: scannedIds.incrementAndGet())
            video.addProperty("stream_url", "$root/$file")
            video.addProperty("created_at", Instant.now().toString())
            mediaIds.point(video, video.long("id").toString())
            val subs = subtitles.filter { it.startsWith(file.substringBeforeLast('.') + ".") }.takeIf { req.get("add_subs")?.asBoolean != false }.orEmpty()
            if (subs.isNotEmpty()) video.add("subtitles", JsonArray().apply { subs.forEach { add("$root/$it") } })
            subs.forEach { note("subtitles_added", "Subtitle added: $it") }
            if (existing != null) into[into.indexOf(existing)] = video else into += video
            note(if (existing != null) "replaced" else created, "${if (existing != null) "Replaced" else "Created"}: $file")
            return true
        }
        for (file in files - subtitles.toSet()) {
            val film = Regex("""(.+) \((\d{4})\)\.\w+""").matchEntire(file)?.takeIf { media != "series" }
            val episode = Regex("""([^/]+)/S(\d+)E(\d+) (.+)\.\w+""").matchEntire(file)?.takeIf { media != "movies" }
            if (film != null) {
                val (title, year) = film.destructured
                place(file, JsonObject().apply {
                    addProperty("category_id", categoryOf("movie")); addProperty("type", "movie"); addProperty("title", title); addProperty("year", year.toLong())
                }, content.firstOrNull { it.str("type") == "movie" && it.str("title") == title }, content, "movies_created")
            } else if (episode != null) {
                val (seriesTitle, seasonNumber, episodeNumber, title) = episode.destructured
                val show = content.firstOrNull { it.str("type") == "series" && it.str("title") == seriesTitle } ?: JsonObject().apply {
                    addProperty("id", scannedIds.incrementAndGet()); addProperty("category_id", categoryOf("series")); addProperty("type", "series")
                    addProperty("title", seriesTitle); addProperty("created_at", Instant.now().toString()); add("seasons", JsonArray())
                    content += this
                    note("series_created", "Created: $seriesTitle")
                }
                val season = show.getAsJsonArray("seasons").map { it.asJsonObject }.firstOrNull { it.long("season_number") == seasonNumber.toLong() }
                    ?: JsonObject().apply {
                        addProperty("id", scannedIds.incrementAndGet()); addProperty("series_id", show.long("id")); addProperty("season_number", seasonNumber.toLong())
                        add("episodes", JsonArray())
                        show.getAsJsonArray("seasons").add(this)
                    }
                val episodes = season.getAsJsonArray("episodes").map { it.asJsonObject }.toMutableList()
                val video = JsonObject().apply {
                    addProperty("season_id", season.long("id")); addProperty("episode_number", episodeNumber.toLong()); addProperty("title", title)
                }
                if (place(file, video, episodes.firstOrNull { it.long("episode_number") == episodeNumber.toLong() }, episodes, "episodes_created")) {
                    season.add("episodes", JsonArray().apply { episodes.forEach { add(it) } })
                    season.addProperty("total_episodes", episodes.size)
                }
            } else {
                note("skipped", "Skipped, not a film or episode name: $file")
            }
        }
        return ok(JsonObject().apply {
            for (key in listOf("movies_created", "series_created", "episodes_created", "subtitles_added", "skipped", "replaced")) addProperty(key, count.getValue(key))
            add("logs", logs)
        })
    }

    private fun categoryOf(type: String) = categories.map { it.asJsonObject }.firstOrNull { it.str("category_type") == type }?.long("id")

    private fun favoritesOf(userId: Long) = JsonObject().apply {
        val list = favorites[userId].orEmpty().toList()
        addProperty("success", true)
        add("data", JsonObject().apply {
            for ((bucket, type) in listOf("movies" to "movie", "series" to "series", "channels" to "channel")) {
                add(bucket, JsonArray().apply { list.filter { it.first == type }.forEach { add(it.second) } })
            }
        })
    }

    private fun stream(item: JsonObject) = JsonObject().apply {
        addProperty("id", item.long("id"))
        addProperty("category_id", item.long("category_id"))
        addProperty("title", item.str("title"))
        addProperty("description", item.str("description"))
        addProperty("image_url", item.str("image_url"))
        addProperty("poster_url", item.str("image_url"))
        addProperty("stream_url", item.str("stream_url") ?: "")
        addProperty("year", item.long("year"))
        addProperty("channel_number", item.long("channel_number"))
        addProperty("created_at", item.str("created_at"))
    }

    private fun profile(user: JsonObject) = JsonObject().apply {
        addProperty("id", user.long("id"))
        addProperty("username", user.str("username"))
        addProperty("email", user.str("email"))
        addProperty("role", user.str("role"))
        addProperty("max_devices", user.long("max_devices"))
        addProperty("active", true)
        addProperty("created_at", user.str("created_at"))
        addProperty("device_count", sessions.values.count { it == user.long("id") })
    }

    private fun publicUser(user: JsonObject) = JsonObject().apply {
        addProperty("id", user.long("id"))
        addProperty("username", user.str("username"))
        addProperty("email", user.str("email"))
        addProperty("role", user.str("role"))
        addProperty("is_active", true)
        addProperty("max_devices", user.long("max_devices"))
        addProperty("created_at", user.str("created_at"))
    }

    private fun envelope(items: List<JsonObject>, page: Int, limit: Int) = JsonObject().apply {
        val total = items.size
        val pages = if (total > 0) (total - 1) / limit + 1 else 1
        add("content", pageOf(items, page, limit))
        addProperty("page", page)
        addProperty("limit", limit)
        addProperty("total", total)
        addProperty("total_pages", pages)
        addProperty("has_more", page < pages)
    }

    private fun pageOf(items: List<JsonObject>, page: Int, limit: Int) = JsonArray().apply {
        items.drop((page - 1) * limit).take(limit).forEach { add(it.deepCopy()) }
    }

    private fun success(message: String) = JsonObject().apply {
        addProperty("success", true)
        addProperty("message", message)
    }

    /** (series, season) for every season of every series in the seed. */
    private fun seasons() = ofType("series").flatMap { show -> show.getAsJsonArray("seasons")?.map { show to it.asJsonObject }.orEmpty() }

    private fun series(show: JsonObject) = JsonObject().apply {
        addProperty("id", show.long("id"))
        add("content", JsonObject().apply {
            for (k in listOf("id", "category_id", "title", "description", "image_url", "year", "created_at")) add(k, show.get(k) ?: JsonNull.INSTANCE)
        })
        val list = show.getAsJsonArray("seasons") ?: JsonArray()
        addProperty("total_seasons", list.size())
        add("seasons", list.deepCopy())
        addProperty("created_at", show.str("created_at"))
    }

    private fun episodeDetails(show: JsonObject, season: JsonObject, episode: JsonObject) = episode.deepCopy().apply {
        addProperty("series_id", show.long("id"))
        addProperty("season_number", season.long("season_number"))
        addProperty("is_watched", false)
        addProperty("watch_progress", 0)
    }

    /** The episode with its stream: its own stream_url, else its series' episode_streams entry; null without one. */
    private fun episodeStream(episodeId: String): JsonObject? {
        for ((show, season) in seasons()) {
            val episode = season.getAsJsonArray("episodes").map { it.asJsonObject }.firstOrNull { it.long("id")?.toString() == episodeId } ?: continue
            val url = episode.str("stream_url") ?: show.getAsJsonObject("episode_streams")?.str(episodeId) ?: return null
            return episode.deepCopy().apply { addProperty("stream_url", url) }
        }
        return null
    }

    private fun ofType(type: String) = content.filter { it.str("type") == type }
    private fun find(id: String) = content.firstOrNull { it.long("id")?.toString() == id }
    private fun user(id: Long) = users.first { it.long("id") == id }

    private fun bearer(exchange: HttpExchange): String? =
        exchange.requestHeaders.getFirst("Authorization")?.trim()
            ?.takeIf { it.startsWith("Bearer ", ignoreCase = true) }?.substring(7)?.trim()?.takeIf { it.isNotEmpty() }

    private fun parseQuery(raw: String?): Map<String, String> =
        raw.orEmpty().split('&').filter { it.contains('=') }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }

    private fun JsonObject.str(name: String): String? = get(name)?.takeIf { !it.isJsonNull }?.asString
    private fun JsonObject.long(name: String): Long? = get(name)?.takeIf { !it.isJsonNull }?.asLong
}

/** Starts the stand-in on 127.0.0.1: args = [seed file, port]; runs until the process ends. */
fun main(args: Array<String>) {
    val server = IptvStubServer(File(args.getOrElse(0) { "stubs/server/iptv/seed.json" }), args.getOrNull(1)?.toInt() ?: 8089).start()
    println("IPTV stand-in server on http://127.0.0.1:${server.port}/api/")
}
