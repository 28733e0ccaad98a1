/*
 * Stands in for the v3 program's backend (the server behind app.account.ApiService and AuthApi): a
 * JDK HttpServer on 127.0.0.1 serving, under /api/, sign-in and token refresh, the account, its
 * profiles with their PINs and its kiosk PIN, the home layout, categories, content details and
 * streams, watch progress, favorites, live channels with EPG and the user's channel lists, news,
 * the secure session (policy, start, heartbeat, end), WireGuard provisioning, the app version
 * check, the account's linked devices (list, register, unlink) and device links (a TV's link request,
 * its status poll with the session handed out, a user's approve with their password, self-removal), the
 * user's offline-download records, the push config, the ads config and the ad events clients report, packages and subscriptions, the app texts and languages, the themes a user's tier reaches and a
 * profile's theme; at its root, the Xtream panel a panel user's xui_url names (XtreamPanel). Users, profiles, catalogue,
 * channels, EPG and linked devices come from a seed JSON file; sessions, devices, PINs, progress,
 * favorites, channel lists and read news are kept from what clients send.
 * Paid content stays locked: a subscription stays pending and a title purchase only gives a payment url (nothing pays,
 * content details say purchased false), so paid streams answer 403 PURCHASE_REQUIRED.
 * Point the program at it with -Dalsario.baseUrl=http://127.0.0.1:<port>/api/ (read by
 * com.alsario.tvv3.BuildConfig.ALSARIO_BASE_URL).
 */
package server.v3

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
import java.util.concurrent.atomic.AtomicLong

class V3StubServer(seedFile: File, port: Int = 0) : AutoCloseable {

    private val gson = Gson()
    /** The stored seed: a test may add to what the requests read from it (its broadcasts) before the program asks. */
    val seed: JsonObject = JsonParser.parseString(seedFile.readText()).asJsonObject
    private val users: List<JsonObject> = seed.getAsJsonArray("users").map { it.asJsonObject }
    private val content: List<JsonObject> = seed.getAsJsonArray("content").map { it.asJsonObject }
    private val channels: List<JsonObject> = seed.getAsJsonArray("channels").map { it.asJsonObject }
    /** The outside Xtream panel that a panel user's xui_url points at (seed xtream_panel), served at this server's root. */
    private val panel = XtreamPanel(seed.getAsJsonObject("xtream_panel"))

    /** access token -> user id; refresh token -> user id. */
    private val sessions = ConcurrentHashMap<String, Long>()
    private val refreshTokens = ConcurrentHashMap<String, Long>()
    /** user id -> profiles (profile_index, name, ..., and the "pin" kept server-side only). */
    private val profiles = ConcurrentHashMap<Long, MutableList<JsonObject>>()
    /** "user:profile" -> failed PIN attempts in a row. */
    private val pinFailures = ConcurrentHashMap<String, Int>()
    /** user id -> "content:episode" -> last progress report, in item form. */
    private val progress = ConcurrentHashMap<Long, MutableMap<String, JsonObject>>()
    private val favorites = ConcurrentHashMap<Long, MutableList<JsonObject>>()
    /** user id -> "content:season:episode" -> the title or episode marked watched, in item form. */
    private val watched = ConcurrentHashMap<Long, MutableMap<String, JsonObject>>()
    /** "user:profile:library|watchlist" -> that profile's saved titles, in item form. */
    private val profileLists = ConcurrentHashMap<String, MutableList<JsonObject>>()
    private val channelLists = ConcurrentHashMap<Long, MutableList<JsonObject>>()
    private val readNews = ConcurrentHashMap<Long, MutableSet<Long>>()
    /** Notification id → when its user marked it read. */
    private val readNotifications = ConcurrentHashMap<Long, String>()
    /** secure-session token -> user id. */
    private val secureSessions = ConcurrentHashMap<String, Long>()
    /** user id -> the WireGuard peer provisioned for it (public key, peer id, address). */
    private val wireguardPeers = ConcurrentHashMap<Long, JsonObject>()
    /** user id -> its linked devices (id, device_id, device_name, created_at, last_active): the seed's, then those registered. */
    private val devices = ConcurrentHashMap<Long, MutableList<JsonObject>>()
    /**
     * Device-link requests by request token: the TV's internal device id, name, link code and PIN,
     * their expiry and, once a user has approved the code (their phone or web page), that user's
     * id, then the session handed out and its delivery-ACK token until the TV confirms it.
     */
    private val deviceLinks = ConcurrentHashMap<String, JsonObject>()
    /** internal device id -> the PIN it last asked for a link with (what its self-removal must send). */
    private val deviceLinkPins = ConcurrentHashMap<String, String>()
    /** user id -> the security incidents its clients reported (incident_type, device_id, details). */
    val securityIncidents = ConcurrentHashMap<Long, MutableList<JsonObject>>()
    /** user id -> the ad events its clients reported (placement_id, event, app_type), in the order sent. */
    val adEvents = ConcurrentHashMap<Long, MutableList<JsonObject>>()
    /** The stored ads configs by app type (seed ads) that user/ads serves: a test may add placements. */
    val adsConfig: JsonObject get() = seed.getAsJsonObject("ads")
    /** The stored public UI config (seed ui_config) that public/config/ui serves: a test may switch its security policy. */
    val uiConfig: JsonObject get() = seed.getAsJsonObject("ui_config")
    /** user id -> its devices' push tokens as registered (token, platform, device_id, app_version). */
    val pushTokens = ConcurrentHashMap<Long, MutableList<JsonObject>>()
    /** The stored push config (seed push_config) that public/config/push serves: switched on by setting its "enabled". */
    val pushConfig: JsonObject? get() = seed.getAsJsonObject("push_config")
    /** user id -> its offline-download records (id, profile_id, media_content_id, episode_id, status, requested_at, expires_at). */
    val offlineDownloads = ConcurrentHashMap<Long, MutableList<JsonObject>>()
    private val ids = AtomicLong(1000)
    /** user id -> its subscription as subscribe made it (id, package_id, status, current_period_end); pending until paid, which nothing here does. */
    private val subscriptions = ConcurrentHashMap<Long, JsonObject>()
    /** Support tickets (seed tickets, and those created and replied to): Tickets. */
    private val tickets = Tickets(seed.getAsJsonObject("tickets"))

    private val server: HttpServer =
        HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
            createContext("/api/") { exchange -> handle(exchange) }
            panel.serveOn(this)
        }

    init {
        seed.getAsJsonObject("profiles").entrySet().forEach { (userId, list) ->
            profiles[userId.toLong()] = list.asJsonArray.map { it.asJsonObject.deepCopy() }.toMutableList()
        }
        seed.getAsJsonObject("devices")?.entrySet()?.forEach { (userId, list) ->
            devices[userId.toLong()] = list.asJsonArray.map { it.asJsonObject.deepCopy() }.toMutableList()
        }
    }

    val port: Int get() = server.address.port

    /** The base URL the program's Retrofit clients take. */
    val baseUrl: String get() = "http://127.0.0.1:$port/api/"

    fun start(): V3StubServer = apply { server.start() }

    override fun close() = server.stop(0)

    private class Reply(val status: Int, val body: JsonElement)

    private fun ok(body: JsonElement) = Reply(200, body)
    private fun error(status: Int, code: String, message: String) = Reply(status, JsonObject().apply {
        addProperty("success", false)
        addProperty("error", code)
        addProperty("code", code)
        addProperty("message", message)
    })
    private fun success(message: String? = null) = ok(JsonObject().apply {
        addProperty("success", true)
        message?.let { addProperty("message", it) }
    })

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            val path = exchange.requestURI.rawPath.removePrefix("/api/").trimEnd('/')
            val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
                .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
            val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val body = if (text.isBlank()) JsonObject() else JsonParser.parseString(text)
            route(exchange, exchange.requestMethod, path.split('/').map { URLDecoder.decode(it, "UTF-8") }, query, body)
        } catch (e: Exception) {
            error(400, "BAD_REQUEST", "Bad request: ${e.message}")
        }
        val bytes = gson.toJson(reply.body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(reply.status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun userFor(exchange: HttpExchange): JsonObject? {
        val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim() ?: return null
        val id = sessions[token] ?: return null
        return users.firstOrNull { it.long("id") == id }
    }

    private fun route(exchange: HttpExchange, method: String, seg: List<String>, query: Map<String, String>, body: JsonElement): Reply {
        when ("$method ${seg.joinToString("/")}") {
            "POST auth/login" -> return login(body.asJsonObject)
            "POST auth/refresh" -> return refresh(exchange)
            "GET app/version" -> return versionCheck(query)
            // The public UI config (branding, domestic catalogs, stream URL rewrites, DNS pins) from the seed.
            "GET public/config/ui" -> return ok(seed.getAsJsonObject("ui_config") ?: JsonObject())
            // The push (Firebase) config from the seed; a seed without one gives push disabled.
            "GET public/config/push" -> return ok(seed.getAsJsonObject("push_config") ?: JsonObject())
            // Device links: the TV asks for a code and polls it; a user approves the code with their password.
            "POST device-links/request" -> return requestDeviceLink(body.asJsonObject)
            "POST device-links/request/regenerate" -> return regenerateDeviceLink(body.asJsonObject)
            "POST device-links/self-remove" -> return selfRemoveDevice(body.asJsonObject)
            // The app languages the backend offers (seed app_languages).
            "GET public/app-languages" -> return ok(seed.getAsJsonArray("app_languages")?.deepCopy() ?: JsonArray())
        }
        if (method == "GET" && seg.size == 3 && seg[0] == "device-links" && seg[1] == "status") return deviceLinkStatus(seg[2], exchange)
        if (method == "POST" && seg.size == 3 && seg[0] == "device-links" && seg[2] == "approve") return approveDeviceLink(seg[1], body.asJsonObject)
        // TMDB's person routes (the TMDB client pointed here): public, as TMDB's are to an API key.
        if (method == "GET" && seg.getOrNull(0) == "person" && seg.size in 2..3) return tmdbPerson(seg[1], seg.getOrNull(2), query["language"].orEmpty())
        // The app texts of the asked language (seed app_texts, by resource entry name); a language the seed lacks has none.
        if (method == "GET" && seg.size == 3 && seg[0] == "public" && seg[1] == "app-texts") return ok(JsonObject().apply {
            addProperty("language", seg[2])
            add("texts", seed.getAsJsonObject("app_texts")?.getAsJsonObject(seg[2])?.deepCopy() ?: JsonObject())
        })
        val user = userFor(exchange) ?: return error(401, "UNAUTHORIZED", "Missing or expired session")
        val uid = user.long("id")
        return when {
            method == "POST" && seg == listOf("auth", "logout") -> {
                sessions.values.removeIf { it == uid }
                success()
            }
            method == "GET" && seg == listOf("user", "profile") -> ok(userDto(user))
            method == "GET" && seg == listOf("kiosk", "pin-status") ->
                ok(JsonObject().apply { addProperty("configured", user.str("kiosk_pin") != null) })
            method == "POST" && seg == listOf("kiosk", "verify-pin") -> ok(JsonObject().apply {
                val pin = user.str("kiosk_pin")
                addProperty("valid", pin != null && body.asJsonObject.str("pin") == pin)
            })
            seg.getOrNull(0) == "user" && seg.getOrNull(1) == "profiles" -> profilesRoute(uid, method, seg.drop(2), body)
            seg.getOrNull(0) == "sync" && seg.getOrNull(1) == "profiles" -> syncRoute(uid, method, seg.drop(2), query, body)
            method == "GET" && seg == listOf("user", "home") -> ok(home(uid))
            method == "GET" && seg == listOf("user", "news") -> ok(JsonArray().apply { news(uid).forEach { add(it) } })
            method == "GET" && seg == listOf("user", "news", "unread-count") ->
                ok(JsonObject().apply { addProperty("count", news(uid).count { !it.get("is_read").asBoolean }) })
            method == "POST" && seg.size == 4 && seg[1] == "news" && seg[3] == "read" -> {
                readNews.getOrPut(uid) { ConcurrentHashMap.newKeySet() }.add(seg[2].toLong())
                success()
            }
            method == "GET" && seg == listOf("user", "broadcasts") -> ok(JsonArray().apply {
                seed.getAsJsonArray("broadcasts").map { it.asJsonObject }
                    .filter { b -> b.getAsJsonArray("platforms").any { it.asString == query["platform"] } }
                    .forEach { b -> add(b.deepCopy().apply { remove("platforms") }) }
            })
            method == "GET" && seg == listOf("content", "categories") -> ok(seed.getAsJsonArray("categories"))
            // A VPN server's configuration file from the seed, for a signed-in account.
            method == "GET" && seg.size == 4 && seg[0] == "vpn" && seg[1] == "configs" && seg[3] == "download" ->
                seed.getAsJsonArray("vpn_configs")?.map { it.asJsonObject }?.firstOrNull { it.str("id") == seg[2] }
                    ?.let { ok(it.get("config")) } ?: error(404, "NOT_FOUND", "No such VPN configuration")
            seg.getOrNull(0) == "content" && seg.size >= 2 -> contentRoute(user, seg.drop(1))
            method == "GET" && seg.getOrNull(0) == "episodes" && seg.size == 3 -> episodeStreams(user, seg[1].toLong(), seg[2] == "streams")
            method == "GET" && seg == listOf("user", "progress") -> progressList(uid, query["limit"]?.toIntOrNull() ?: 50)
            method == "POST" && seg == listOf("user", "progress") -> saveProgress(uid, body.asJsonObject)
            // Continue watching: the unfinished progress, newest first, with the title's name and artwork.
            method == "GET" && seg == listOf("user", "continue-watching") -> continueWatching(uid)
            // Watched marks: a batch sets them (or clears them, watched false); the list gives the newest first.
            method == "POST" && seg == listOf("user", "watched", "batch") -> markWatched(uid, body.asJsonObject)
            method == "GET" && seg == listOf("user", "watched") -> watchedList(uid, query["limit"]?.toIntOrNull() ?: 50)
            seg.getOrNull(0) == "user" && seg.getOrNull(1) == "favorites" -> favoritesRoute(uid, method, seg.drop(2), body)
            method == "GET" && seg == listOf("tv", "channels") -> tvChannels(user, query)
            method == "GET" && seg == listOf("tv", "categories") ->
                ok(JsonArray().apply { channels.mapNotNull { it.str("channel_category") }.distinct().forEach { add(it) } })
            method == "GET" && seg == listOf("tv", "epg") -> epg(query)
            seg.getOrNull(0) == "secure-session" -> secureSessionRoute(uid, method, seg.drop(1), body)
            method == "POST" && seg == listOf("user", "wireguard", "provision") -> provisionWireGuard(uid, body.asJsonObject)
            method == "POST" && seg == listOf("user", "wireguard", "revoke") -> {
                wireguardPeers.remove(uid)
                success()
            }
            seg.getOrNull(0) == "user" && seg.getOrNull(1) == "channel-lists" -> channelListsRoute(uid, method, seg.drop(2), body)
            method == "GET" && seg.size == 4 && seg.subList(0, 3) == listOf("delivery", "content", "category") -> categoryContent(user, seg[3], query)
            method == "GET" && seg == listOf("movies") -> movies(user, query)
            method == "GET" && seg == listOf("series") -> seriesList(user, query)
            method == "GET" && seg == listOf("delivery", "search", "all") -> searchAll(user, query)
            method == "GET" && seg == listOf("user", "notifications") -> ok(JsonArray().apply {
                notifications(uid).filter { query["unread_only"] != "true" || it.get("read_at").isJsonNull }
                    .take(query["limit"]?.toIntOrNull() ?: Int.MAX_VALUE).forEach { add(it) }
            })
            method == "GET" && seg == listOf("user", "notifications", "unread-count") ->
                ok(JsonObject().apply { addProperty("unread_count", notifications(uid).count { it.get("read_at").isJsonNull }) })
            method == "POST" && seg == listOf("user", "notifications", "read") -> markNotificationsRead(uid, body.asJsonObject)
            method == "GET" && seg == listOf("delivery", "kids") -> kidsOverview(user)
            method == "GET" && seg.size == 3 && seg.subList(0, 2) == listOf("delivery", "kids") -> kidsGroupPage(user, seg[2], query)
            method == "GET" && seg == listOf("delivery", "search", "filters") -> searchFilters()
            method == "GET" && seg.size == 3 && seg.subList(0, 2) == listOf("delivery", "sections") -> sectionRails(user, seg[2])
            method == "GET" && seg == listOf("user", "issue-reports", "categories") -> ok(seed.getAsJsonObject("issue_categories"))
            // The ads config of the app type the client names; an app type the seed lacks gets ads turned off.
            method == "GET" && seg == listOf("user", "ads") ->
                ok(seed.getAsJsonObject("ads").getAsJsonObject(query["app_type"].orEmpty()) ?: JsonObject().apply { addProperty("enabled", false) })
            method == "POST" && seg == listOf("user", "ads", "events") -> reportAdEvent(uid, body.asJsonObject)
            method == "POST" && seg == listOf("user", "issue-reports") -> createIssueReport(uid, body.asJsonObject)
            method == "POST" && seg == listOf("user", "security", "report") -> reportSecurityIncident(uid, body.asJsonObject)
            // A device's push token for the signed-in user: registered (replacing the same token) or removed.
            method == "POST" && seg == listOf("user", "push-token") -> registerPushToken(uid, body.asJsonObject)
            method == "DELETE" && seg == listOf("user", "push-token") -> {
                val removed = pushTokens[uid]?.removeIf { it.str("token") == body.asJsonObject.str("token") } ?: false
                if (removed) success() else error(404, "NOT_FOUND", "No such push token")
            }
            seg.getOrNull(0) == "user" && seg.getOrNull(1) == "offline-downloads" -> offlineDownloadsRoute(user, method, seg.drop(2), body, exchange)
            // The signed-in user's tier and what it entitles, from the seed's tier table.
            method == "GET" && seg == listOf("user", "entitlements") -> entitlements(user)
            // The app themes the signed-in user's tier reaches (seed app_themes by min_tier).
            method == "GET" && seg == listOf("user", "themes") -> ok(themesFor(user))
            // The account's linked devices, registering this one, and unlinking one by its device id (or numeric id).
            method == "GET" && seg == listOf("devices") -> ok(JsonObject().apply {
                add("devices", JsonArray().apply { devicesOf(uid).toList().forEach { add(it.deepCopy()) } })
                addProperty("max_devices", user.get("max_devices").asInt)
            })
            method == "POST" && seg == listOf("devices") -> registerDevice(user, body.asJsonObject)
            method == "DELETE" && seg.size == 2 && seg[0] == "devices" -> {
                val list = devicesOf(uid)
                val removed = synchronized(list) { list.removeIf { it.str("device_id") == seg[1] || it.get("id")?.asLong?.toString() == seg[1] } }
                if (removed) success("Device removed") else error(404, "NOT_FOUND", "No such device")
            }
            // Packages (seed packages) and the checkout: subscribing gives a payment url and a pending subscription; paid stays unpaid.
            method == "GET" && seg == listOf("user", "packages") -> ok(seed.getAsJsonArray("packages") ?: JsonArray())
            method == "POST" && seg == listOf("user", "subscribe") -> subscribe(uid, body.asJsonObject, exchange.requestHeaders.getFirst("Idempotency-Key"))
            method == "POST" && seg.size == 4 && seg[0] == "user" && seg[1] == "titles" && seg[3] == "purchase" -> purchaseTitle(seg[2], body.asJsonObject)
            method == "GET" && seg == listOf("user", "subscription") -> ok(JsonObject().apply { add("subscription", subscriptions[uid]?.deepCopy()?.apply { remove("idempotency_key") } ?: JsonNull.INSTANCE) })
            // A ticket is opened only with a title, as the backend's validation asks.
            method == "POST" && seg == listOf("user", "tickets") && body.asJsonObject.str("title").isNullOrBlank() ->
                error(422, "INVALID", "title is required")
            // Support tickets: list, open, unread count, one with its messages, mark read, reply (Tickets).
            seg.getOrNull(0) == "user" && seg.getOrNull(1) == "tickets" ->
                tickets.route(user, method, seg.drop(2), query, body)?.let { ok(it) } ?: error(404, "NOT_FOUND", "No such ticket")
            else -> error(404, "NOT_FOUND", "No route for $method /api/${seg.joinToString("/")}")
        }
    }

    /** POST user/subscribe: a pending subscription to the package and its payment url; the same idempotency key gives the same checkout. */
    private fun subscribe(uid: Long, body: JsonObject, key: String?): Reply {
        val pkg = seed.getAsJsonArray("packages")?.map { it.asJsonObject }?.firstOrNull { it.long("id") == body.long("package_id") }
            ?: return error(404, "NOT_FOUND", "No such package")
        val current = subscriptions[uid]?.takeIf { key != null && it.str("idempotency_key") == key }
        val sub = current ?: JsonObject().apply {
            addProperty("id", ids.incrementAndGet())
            addProperty("package_id", pkg.long("id"))
            addProperty("status", "pending")
            addProperty("idempotency_key", key)
        }.also { subscriptions[uid] = it }
        return ok(JsonObject().apply {
            addProperty("url", "https://pay.example/checkout/${sub.long("id")}")
            addProperty("session_id", sub.long("id").toString())
            addProperty("payment_provider", body.str("payment_provider"))
        })
    }

    /** POST user/titles/{id}/purchase: the title's offer (seed offers) priced in a payment url; nothing grants it. */
    private fun purchaseTitle(contentId: String, body: JsonObject): Reply {
        val offer = content.firstOrNull { it.get("id").asString == contentId }?.getAsJsonArray("offers")?.map { it.asJsonObject }
            ?.firstOrNull { it.get("id").asString == body.get("offer_id")?.asString } ?: return error(404, "NOT_FOUND", "No such offer")
        val purchaseId = ids.incrementAndGet()
        return ok(JsonObject().apply {
            addProperty("url", "https://pay.example/titles/$contentId/$purchaseId")
            addProperty("purchase_id", purchaseId)
            add("amount_cents", offer.get("price_cents"))
            add("currency", offer.get("currency"))
        })
    }

    private fun entitlements(user: JsonObject): Reply {
        val tier = user.str("tier") ?: return error(404, "NOT_FOUND", "No tier for this account")
        val granted = seed.getAsJsonObject("tiers")?.getAsJsonObject(tier) ?: return error(404, "NOT_FOUND", "Unknown tier $tier")
        return ok(granted.deepCopy().apply { addProperty("tier", tier) })
    }

    /** The seed's app themes whose min_tier stands at or below the user's tier in the seed's tier table (its order, lowest first). */
    private fun themesFor(user: JsonObject): JsonArray {
        val tiers = seed.getAsJsonObject("tiers")?.keySet()?.toList().orEmpty()
        val rank = tiers.indexOf(user.str("tier"))
        return JsonArray().apply {
            seed.getAsJsonArray("app_themes")?.map { it.asJsonObject }
                ?.filter { theme -> tiers.indexOf(theme.str("min_tier")).let { it >= 0 && it <= rank } }
                ?.forEach { add(it.deepCopy()) }
        }
    }

    // --- sign-in -------------------------------------------------------------------------------

    private fun login(body: JsonObject): Reply {
        val user = users.firstOrNull { it.str("username") == body.str("username") }
        if (user == null || user.str("password") != body.str("password")) {
            return error(401, "INVALID_CREDENTIALS", "Invalid username or password")
        }
        val (token, refresh) = issueTokens(user.long("id"))
        // A sign-in that names its device links it to the account (when a slot is free).
        val deviceRegistered = body.str("device_id")?.let { linkDevice(user, it, body.str("device_name")) } ?: false
        return ok(JsonObject().apply {
            addProperty("token", token)
            addProperty("refresh_token", refresh)
            addProperty("expires_in", 3600)
            addProperty("device_registered", deviceRegistered)
            add("user", userDto(user))
        })
    }

    // --- devices -------------------------------------------------------------------------------

    private fun devicesOf(uid: Long): MutableList<JsonObject> = devices.getOrPut(uid) { mutableListOf() }

    /**
     * Links the device to the user's account, or refreshes its name and last activity when it is
     * linked already. A new device beyond the account's max_devices is refused (false).
     */
    private fun linkDevice(user: JsonObject, deviceId: String, deviceName: String?): Boolean {
        val list = devicesOf(user.long("id"))
        val now = Instant.now().toString()
        synchronized(list) {
            list.firstOrNull { it.str("device_id") == deviceId }?.let { device ->
                deviceName?.takeIf { it.isNotBlank() }?.let { device.addProperty("device_name", it) }
                device.addProperty("last_active", now)
                return true
            }
            if (list.size >= user.get("max_devices").asInt) return false
            list.add(JsonObject().apply {
                addProperty("id", ids.incrementAndGet())
                addProperty("device_id", deviceId)
                addProperty("device_name", deviceName?.takeIf { it.isNotBlank() } ?: deviceId)
                addProperty("created_at", now)
                addProperty("last_active", now)
            })
        }
        return true
    }

    /** POST devices: links the sending device and hands it a device token; a full account answers 409 DEVICE_LIMIT. */
    private fun registerDevice(user: JsonObject, body: JsonObject): Reply {
        val deviceId = body.str("device_id")?.takeIf { it.isNotBlank() } ?: return error(422, "INVALID", "device_id is required")
        if (!linkDevice(user, deviceId, body.str("device_name"))) {
            return error(409, "DEVICE_LIMIT", "Device limit reached (${user.get("max_devices").asInt} devices)")
        }
        return ok(JsonObject().apply {
            addProperty("success", true)
            addProperty("message", "Device registered")
            addProperty("token", "v3-dt-" + UUID.randomUUID())
            addProperty("expires_in", 30L * 24 * 3600)
        })
    }

    // --- device links ----------------------------------------------------------------------------

    private fun deviceLinkReply(link: JsonObject, status: String) = ok(JsonObject().apply {
        addProperty("status", status)
        listOf("request_token", "link_code", "pin", "device_name", "device_type", "app_variant").forEach { addProperty(it, link.str(it)) }
    })

    private fun deviceLinkExpired(link: JsonObject) = Instant.parse(link.str("expires_at")).isBefore(Instant.now())

    /** A short code no other request holds: six characters without look-alikes (0/O, 1/I). */
    private fun newLinkCode(): String {
        val alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"
        val random = java.security.SecureRandom()
        var code: String
        do { code = (1..6).map { alphabet[random.nextInt(alphabet.length)] }.joinToString("") } while (deviceLinks.values.any { it.str("link_code") == code })
        return code
    }

    /**
     * POST device-links/request: a TV asks to be linked. Its own link code and PIN are kept when it
     * sends them (a code another request holds gets a fresh one); the request, valid ten minutes,
     * replaces the device's earlier ones and is polled by its request token.
     */
    private fun requestDeviceLink(body: JsonObject): Reply {
        val deviceId = body.str("internal_device_id")?.takeIf { it.isNotBlank() }
            ?: return error(422, "INVALID", "internal_device_id is required")
        deviceLinks.values.removeIf { it.str("internal_device_id") == deviceId }
        val code = body.str("link_code")?.takeIf { c -> c.isNotBlank() && deviceLinks.values.none { it.str("link_code") == c } } ?: newLinkCode()
        val pin = body.str("pin")?.takeIf { it.isNotBlank() } ?: (java.security.SecureRandom().nextInt(10_000)).toString().padStart(4, '0')
        val link = JsonObject().apply {
            addProperty("request_token", "v3-dl-" + UUID.randomUUID())
            addProperty("internal_device_id", deviceId)
            addProperty("device_name", body.str("device_name")?.takeIf { it.isNotBlank() } ?: deviceId)
            addProperty("device_type", body.str("device_type") ?: "tv")
            addProperty("app_variant", body.str("app_variant") ?: "tv")
            addProperty("link_code", code)
            addProperty("pin", pin)
            addProperty("expires_at", Instant.now().plusSeconds(600).toString())
        }
        deviceLinks[link.str("request_token")!!] = link
        deviceLinkPins[deviceId] = pin
        return deviceLinkReply(link, "pending")
    }

    /** POST device-links/request/regenerate: a known, not yet approved request gets a new code (or the sent one), PIN and ten minutes. */
    private fun regenerateDeviceLink(body: JsonObject): Reply {
        val link = body.str("request_token")?.let { deviceLinks[it] } ?: return error(404, "NOT_FOUND", "Unknown link request")
        if (link.has("user_id")) return error(409, "ALREADY_LINKED", "This request is already approved")
        link.remove("link_code")
        val code = body.str("link_code")?.takeIf { c -> c.isNotBlank() && deviceLinks.values.none { it.str("link_code") == c } } ?: newLinkCode()
        val pin = body.str("pin")?.takeIf { it.isNotBlank() } ?: (java.security.SecureRandom().nextInt(10_000)).toString().padStart(4, '0')
        link.addProperty("link_code", code)
        link.addProperty("pin", pin)
        link.addProperty("expires_at", Instant.now().plusSeconds(600).toString())
        deviceLinkPins[link.str("internal_device_id")!!] = pin
        return deviceLinkReply(link, "pending")
    }

    /**
     * GET device-links/status/{requestToken}: pending until a user approves the code, expired after
     * ten minutes unapproved, then linked with a session for the approving user (the same session on
     * every poll) and a delivery-ACK token; a poll that sends that token (X-Device-Link-ACK) confirms
     * the delivery and ends the request. An unknown or ended request answers 404.
     */
    private fun deviceLinkStatus(token: String, exchange: HttpExchange): Reply {
        val link = deviceLinks[token] ?: return error(404, "NOT_FOUND", "Unknown or expired link request")
        val userId = link.get("user_id")?.asLong
            ?: return deviceLinkReply(link, if (deviceLinkExpired(link)) "expired" else "pending")
        exchange.requestHeaders.getFirst("X-Device-Link-ACK")?.let { ack ->
            if (ack != link.str("delivery_ack_token")) return error(409, "ACK_MISMATCH", "Unknown delivery ACK token")
            deviceLinks.remove(token)
            return deviceLinkReply(link, "delivered")
        }
        if (!link.has("session")) {
            val user = users.first { it.long("id") == userId }
            // The session is a sign-in of the approving user that names this device (linked at approval).
            link.add("session", login(JsonObject().apply {
                addProperty("username", user.str("username"))
                addProperty("password", user.str("password"))
                addProperty("device_id", link.str("internal_device_id"))
                addProperty("device_name", link.str("device_name"))
            }).body)
            link.addProperty("delivery_ack_token", "v3-ack-" + UUID.randomUUID())
        }
        return (deviceLinkReply(link, "linked").body as JsonObject).let { reply ->
            reply.add("session", link.get("session").deepCopy())
            reply.addProperty("delivery_ack_token", link.str("delivery_ack_token"))
            ok(reply)
        }
    }

    /**
     * POST device-links/{linkCode}/approve: the user's phone or web page confirms the code the TV
     * shows with the user's username and password (and the TV's PIN when it sends one); the device
     * is linked to the account as POST devices does, so a full account answers 409 DEVICE_LIMIT.
     */
    private fun approveDeviceLink(code: String, body: JsonObject): Reply {
        val user = users.firstOrNull { it.str("username") == body.str("username") }
        if (user == null || user.str("password") != body.str("password")) {
            return error(401, "INVALID_CREDENTIALS", "Invalid username or password")
        }
        val link = deviceLinks.values.firstOrNull { it.str("link_code") == code } ?: return error(404, "NOT_FOUND", "Unknown link code")
        if (deviceLinkExpired(link) && !link.has("user_id")) return error(410, "LINK_EXPIRED", "This code has expired")
        if (body.str("pin") != null && body.str("pin") != link.str("pin")) return error(403, "PIN_MISMATCH", "The PIN does not match")
        if (link.get("user_id")?.asLong?.let { it != user.long("id") } == true) return error(409, "ALREADY_LINKED", "This code is approved for another account")
        if (!linkDevice(user, link.str("internal_device_id")!!, link.str("device_name"))) {
            return error(409, "DEVICE_LIMIT", "Device limit reached (${user.get("max_devices").asInt} devices)")
        }
        link.addProperty("user_id", user.long("id"))
        return success("Device linked")
    }

    /** POST device-links/self-remove: a TV unlinks itself from every account with the PIN it last asked for a link with. */
    private fun selfRemoveDevice(body: JsonObject): Reply {
        val deviceId = body.str("internal_device_id") ?: return error(422, "INVALID", "internal_device_id is required")
        val pin = deviceLinkPins[deviceId] ?: return error(404, "NOT_FOUND", "No such device")
        if (body.str("pin") != pin) return error(403, "PIN_MISMATCH", "The PIN does not match")
        val removed = devices.values.map { list -> synchronized(list) { list.removeIf { it.str("device_id") == deviceId } } }.any { it }
        return if (removed) success("Device removed") else error(404, "NOT_FOUND", "No such device")
    }

    private fun issueTokens(userId: Long): Pair<String, String> {
        val token = "v3-at-" + UUID.randomUUID()
        val refresh = "v3-rt-" + UUID.randomUUID()
        sessions[token] = userId
        refreshTokens[refresh] = userId
        return token to refresh
    }

    private fun refresh(exchange: HttpExchange): Reply {
        val refresh = exchange.requestHeaders.getFirst("x-refresh-token")
        val userId = refresh?.let { refreshTokens.remove(it) } ?: return error(401, "REAUTH_REQUIRED", "Unknown refresh token")
        exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()?.let { sessions.remove(it) }
        val (token, newRefresh) = issueTokens(userId)
        return ok(JsonObject().apply {
            addProperty("token", token)
            addProperty("refresh_token", newRefresh)
            addProperty("expires_in", 3600)
        })
    }

    private fun userDto(user: JsonObject) = JsonObject().apply {
        addProperty("id", user.long("id"))
        addProperty("username", user.str("username"))
        addProperty("email", user.str("email"))
        addProperty("role", user.str("role"))
        addProperty("active", true)
        addProperty("max_devices", user.get("max_devices").asInt)
        addProperty("content_source", user.str("content_source"))
        // A panel user's panel address: "{base}" is this server's own address.
        addProperty("xui_url", user.str("xui_url")?.replace("{base}", "http://127.0.0.1:$port"))
    }

    // --- profiles and PINs ---------------------------------------------------------------------

    private fun profileDto(p: JsonObject) = p.deepCopy().apply { remove("pin") }

    private fun profilesRoute(uid: Long, method: String, rest: List<String>, body: JsonElement): Reply {
        val list = profiles.getOrPut(uid) { mutableListOf() }
        if (rest.isEmpty()) {
            if (method == "PUT") {
                val sent = body.asJsonObject.getAsJsonArray("profiles").map { it.asJsonObject }
                val pins = list.associate { it.get("profile_index").asInt to it.str("pin") }
                synchronized(list) {
                    list.clear()
                    sent.forEach { p -> list.add(p.deepCopy().apply { pins[p.get("profile_index").asInt]?.let { addProperty("pin", it) } }) }
                }
            }
            return ok(JsonArray().apply { list.forEach { add(profileDto(it)) } })
        }
        if (rest == listOf("locks")) return ok(JsonArray().apply {
            list.forEach { p ->
                add(JsonObject().apply {
                    addProperty("profile_index", p.get("profile_index").asInt)
                    addProperty("pin_enabled", p.str("pin") != null)
                    addProperty("adult_pin_enabled", false)
                })
            }
        })
        val index = rest[0].toIntOrNull() ?: return error(400, "BAD_REQUEST", "Bad profile id")
        val profile = list.firstOrNull { it.get("profile_index").asInt == index } ?: return error(404, "NOT_FOUND", "No such profile")
        if (method == "DELETE" && rest.size == 1) {
            list.remove(profile)
            return success()
        }
        // The profile's theme: the sent theme_key is kept on the profile and answered back.
        if (method == "PUT" && rest.size == 2 && rest[1] == "theme") {
            val key = body.asJsonObject.str("theme_key") ?: return error(422, "INVALID", "theme_key is required")
            profile.addProperty("theme_key", key)
            return ok(JsonObject().apply { addProperty("theme_key", key) })
        }
        if (rest.getOrNull(1) != "pin") return error(404, "NOT_FOUND", "No such profile route")
        val sent = body.asJsonObject
        val current = profile.str("pin")
        val failKey = "$uid:$index"
        return when {
            method == "POST" && rest.getOrNull(2) == "verify" -> {
                val failures = pinFailures[failKey] ?: 0
                when {
                    current == null -> ok(JsonObject().apply { addProperty("unlocked", true) })
                    failures >= 5 -> ok(JsonObject().apply { addProperty("unlocked", false); addProperty("retry_after_seconds", 30) })
                    sent.str("pin") == current -> {
                        pinFailures.remove(failKey)
                        ok(JsonObject().apply { addProperty("unlocked", true) })
                    }
                    else -> {
                        pinFailures[failKey] = failures + 1
                        ok(JsonObject().apply { addProperty("unlocked", false) })
                    }
                }
            }
            method == "PUT" -> {
                val pin = sent.str("pin")
                if (current != null && sent.str("current_pin") != current) error(403, "PIN_MISMATCH", "Current PIN is wrong")
                else if (pin == null || !pin.matches(Regex("\\d{4,8}"))) error(422, "INVALID_PIN", "A PIN has 4 to 8 digits")
                else {
                    profile.addProperty("pin", pin)
                    success("PIN set")
                }
            }
            method == "DELETE" -> {
                if (current != null && sent.str("current_pin") != current) error(403, "PIN_MISMATCH", "Current PIN is wrong")
                else {
                    profile.remove("pin")
                    success("PIN removed")
                }
            }
            else -> error(405, "METHOD_NOT_ALLOWED", "$method not allowed")
        }
    }

    /**
     * The profile sync service: profile changes answer the whole list; per-profile library and
     * watchlist hold titles of the catalogue (by id) with the type and time they were added.
     */
    private fun syncRoute(uid: Long, method: String, rest: List<String>, query: Map<String, String>, body: JsonElement): Reply {
        val list = profiles.getOrPut(uid) { mutableListOf() }
        fun all() = ok(JsonArray().apply { synchronized(list) { list.sortedBy { it.get("profile_index").asInt }.forEach { add(profileDto(it)) } } })
        if (rest.isEmpty()) {
            if (method == "PUT") body.asJsonArray.map { it.asJsonObject }.forEach { sent ->
                val index = sent.get("id").asInt
                val profile = synchronized(list) { list.firstOrNull { it.get("profile_index").asInt == index } ?: JsonObject().also { list.add(it) } }
                profile.addProperty("profile_index", index)
                profile.addProperty("name", sent.str("name"))
                profile.addProperty("avatar_color_hex", sent.str("avatarColorHex"))
                profile.addProperty("is_kids", sent.get("isKids")?.asBoolean ?: false)
                // The profile's player settings (PlaybackPrefsSync sends them), kept as the reply's playback_prefs.
                sent.get("playbackPrefs")?.takeIf { it.isJsonObject }?.let { profile.add("playback_prefs", it) }
            }
            return all()
        }
        val index = rest[0].toIntOrNull() ?: return error(400, "BAD_REQUEST", "Bad profile id")
        val profile = synchronized(list) { list.firstOrNull { it.get("profile_index").asInt == index } }
        if (rest.size == 1) {
            when (method) {
                "POST" -> {
                    if (profile != null) return error(409, "PROFILE_EXISTS", "Profile $index exists")
                    if (index !in 1..4) return error(422, "INVALID", "Profiles use slots 1 to 4")
                    synchronized(list) { list.add(JsonObject().apply {
                        addProperty("profile_index", index)
                        addProperty("name", query["name"])
                        addProperty("avatar_color_hex", query["avatar_color_hex"])
                        addProperty("is_kids", false)
                    }) }
                }
                "PUT" -> {
                    profile ?: return error(404, "NOT_FOUND", "No such profile")
                    query["name"]?.let { profile.addProperty("name", it) }
                    query["avatar_color_hex"]?.let { profile.addProperty("avatar_color_hex", it) }
                }
                "DELETE" -> synchronized(list) { list.remove(profile ?: return error(404, "NOT_FOUND", "No such profile")) }
            }
            return all()
        }
        profile ?: return error(404, "NOT_FOUND", "No such profile")
        val kind = rest[1].takeIf { it == "library" || it == "watchlist" } ?: return error(404, "NOT_FOUND", "No such sync route")
        val saved = profileLists.getOrPut("$uid:$index:$kind") { mutableListOf() }
        val titleId = rest.getOrNull(2)?.toLongOrNull()
        if (titleId != null) {
            val type = query["type"] ?: return error(422, "INVALID", "type is required")
            synchronized(saved) {
                saved.removeIf { it.long("tmdb_id") == titleId }
                if (method == "POST") {
                    val item = content.firstOrNull { it.long("id") == titleId } ?: return error(404, "NOT_FOUND", "No content $titleId")
                    saved.add(JsonObject().apply {
                        addProperty("id", titleId)
                        addProperty("tmdb_id", titleId)
                        addProperty("title", item.str("title"))
                        addProperty("content_type", type)
                        addProperty("favorited_at", Instant.now().toString())
                    })
                }
            }
        }
        return ok(JsonArray().apply { synchronized(saved) { saved.forEach { add(it) } } })
    }

    // --- home, catalogue, details, streams -----------------------------------------------------

    private fun locked(user: JsonObject, item: JsonObject): Boolean {
        if (item.get("is_free")?.asBoolean == true) return false
        val paid = user.getAsJsonArray("paid_content").map { it.asString }
        return item.str("package")?.let { it !in paid } ?: false
    }

    /** The issue reports filed, as the server keeps them (with the user's id). */
    val issueReports = mutableListOf<JsonObject>()

    /** Keeps the incident as the client sent it, under the signed-in user. */
    private fun reportSecurityIncident(uid: Long, body: JsonObject): Reply {
        body.str("incident_type") ?: return error(422, "INVALID", "incident_type is required")
        securityIncidents.computeIfAbsent(uid) { java.util.Collections.synchronizedList(mutableListOf()) }.add(body.deepCopy())
        return success()
    }

    /** Keeps an ad event (an impression, click, skip ...) as the client sent it, under the signed-in user. */
    private fun reportAdEvent(uid: Long, body: JsonObject): Reply {
        body.get("placement_id")?.takeIf { it.isJsonPrimitive } ?: return error(422, "INVALID", "placement_id is required")
        body.str("event") ?: return error(422, "INVALID", "event is required")
        adEvents.computeIfAbsent(uid) { java.util.Collections.synchronizedList(mutableListOf()) }.add(body.deepCopy())
        return success()
    }

    /** Keeps the token as the client sent it, once, under the signed-in user. */
    private fun registerPushToken(uid: Long, body: JsonObject): Reply {
        val token = body.str("token")?.takeIf { it.isNotBlank() } ?: return error(422, "INVALID", "token is required")
        body.str("platform") ?: return error(422, "INVALID", "platform is required")
        val list = pushTokens.computeIfAbsent(uid) { java.util.Collections.synchronizedList(mutableListOf()) }
        synchronized(list) {
            list.removeIf { it.str("token") == token }
            list.add(body.deepCopy())
        }
        return success()
    }

    /**
     * The user's offline-download records: a request for a title (refused when the user's tier has no
     * offline downloads or the title is locked; a title already requested gives its record again),
     * the list, a status update and removal. A record is ready at once and expires after the seed's
     * offline_downloads.valid_days.
     */
    private fun offlineDownloadsRoute(user: JsonObject, method: String, rest: List<String>, body: JsonElement, exchange: HttpExchange): Reply {
        val list = offlineDownloads.computeIfAbsent(user.long("id")) { java.util.Collections.synchronizedList(mutableListOf()) }
        val record = rest.singleOrNull()?.let { id -> synchronized(list) { list.firstOrNull { it.long("id").toString() == id } } }
        return when {
            method == "GET" && rest.isEmpty() -> ok(JsonArray().apply { synchronized(list) { list.forEach { add(it.deepCopy()) } } })
            method == "POST" && rest.isEmpty() -> {
                val request = body.asJsonObject
                val contentId = request.get("media_content_id")?.asLong ?: return error(422, "INVALID", "media_content_id is required")
                val item = content.firstOrNull { it.long("id") == contentId } ?: return error(404, "NOT_FOUND", "No content $contentId")
                if (seed.getAsJsonObject("tiers")?.getAsJsonObject(user.str("tier").orEmpty())?.get("offline_downloads_enabled")?.asBoolean != true) {
                    return error(403, "FORBIDDEN", "Offline downloads are not part of this account's tier")
                }
                if (locked(user, item)) return error(403, "PURCHASE_REQUIRED", "This title is part of a package you have not bought")
                val episodeId = request.get("episode_id")?.takeUnless { it.isJsonNull }
                synchronized(list) {
                    list.firstOrNull { it.long("media_content_id") == contentId && it.get("episode_id") == (episodeId ?: JsonNull.INSTANCE) }
                        ?.let { return ok(it.deepCopy()) }
                    val now = Instant.now()
                    val created = JsonObject().apply {
                        addProperty("id", ids.incrementAndGet())
                        addProperty("profile_id", exchange.requestHeaders.getFirst("X-Profile-Index")?.toLongOrNull())
                        addProperty("media_content_id", contentId)
                        add("episode_id", episodeId ?: JsonNull.INSTANCE)
                        addProperty("status", "ready")
                        addProperty("requested_at", now.toString())
                        addProperty("expires_at", now.plusSeconds(86400L * seed.getAsJsonObject("offline_downloads").get("valid_days").asLong).toString())
                    }
                    list.add(created)
                    ok(created.deepCopy())
                }
            }
            method == "PUT" && record != null -> {
                val status = body.asJsonObject.str("status") ?: return error(422, "INVALID", "status is required")
                record.addProperty("status", status)
                ok(record.deepCopy())
            }
            method == "DELETE" && record != null -> {
                list.remove(record)
                success()
            }
            else -> error(404, "NOT_FOUND", "No such offline download")
        }
    }

    /** Files a report when its category is one the seed lists for its content kind. */
    private fun createIssueReport(uid: Long, body: JsonObject): Reply {
        val kind = body.str("content_kind") ?: return error(422, "INVALID", "content_kind is required")
        val category = body.str("category") ?: return error(422, "INVALID", "category is required")
        val allowed = seed.getAsJsonObject("issue_categories").getAsJsonArray(kind)?.map { it.asString }.orEmpty()
        if (category !in allowed) return error(422, "INVALID", "Unknown category $category for $kind")
        val report = synchronized(issueReports) {
            JsonObject().apply {
                addProperty("id", issueReports.size + 1L)
                addProperty("user_id", uid)
                addProperty("content_kind", kind)
                addProperty("category", category)
                body.get("media_content_id")?.let { add("media_content_id", it) }
                addProperty("status", "open")
            }.also { issueReports.add(it) }
        }
        return ok(report.deepCopy().apply { remove("user_id") })
    }

    /**
     * Titles and channels whose title contains the query (any case), narrowed by genre and year when
     * given, split into movies, series and live with their counts; limit caps each list.
     */
    private fun searchAll(user: JsonObject, query: Map<String, String>): Reply {
        val q = query["q"].orEmpty().trim().lowercase()
        val genre = query["genre"].orEmpty().trim()
        val year = query["year"]?.toIntOrNull()
        val limit = query["limit"]?.toIntOrNull()?.coerceAtLeast(1) ?: Int.MAX_VALUE
        fun matches(item: JsonObject) = q.isNotEmpty() && item.str("title").orEmpty().lowercase().contains(q) &&
            (genre.isEmpty() || item.getAsJsonArray("genres")?.any { it.asString.equals(genre, ignoreCase = true) } == true) &&
            (year == null || item.get("year")?.asInt == year)
        fun dto(item: JsonObject) = item.deepCopy().apply {
            remove("streams"); remove("package"); remove("episodes"); remove("cast_members")
            addProperty("premium_locked", locked(user, item))
        }
        val movies = content.filter { it.str("content_type") == "movie" && matches(it) }
        val series = content.filter { it.str("content_type") == "series" && matches(it) }
        val live = channels.filter { matches(it) }
        return ok(JsonObject().apply {
            add("movies", JsonArray().apply { movies.take(limit).forEach { add(dto(it)) } })
            add("series", JsonArray().apply { series.take(limit).forEach { add(dto(it)) } })
            add("live", JsonArray().apply { live.take(limit).forEach { add(channelDto(user, it)) } })
            add("counts", JsonObject().apply {
                addProperty("movies", movies.size)
                addProperty("series", series.size)
                addProperty("live", live.size)
            })
        })
    }

    /** The filter options the search offers, taken from the seeded titles: their genres, years and languages. */
    private fun searchFilters(): Reply {
        val genres = content.flatMap { item -> item.getAsJsonArray("genres")?.map { it.asString }.orEmpty() }.distinct().sorted()
        val years = content.mapNotNull { it.get("year")?.asInt }.distinct().sortedDescending()
        val languages = content.mapNotNull { it.str("language") }.distinct().sorted()
        return ok(JsonObject().apply {
            add("genres", JsonArray().apply { genres.forEach { g -> add(JsonObject().apply { addProperty("id", g); addProperty("name", g) }) } })
            add("years", JsonArray().apply { years.forEach { add(it) } })
            add("languages", JsonArray().apply { languages.forEach { l -> add(JsonObject().apply { addProperty("code", l); addProperty("name", l) }) } })
        })
    }

    /** One page of the movie list (1-based page); domestic=true keeps only titles marked domestic. */
    private fun movies(user: JsonObject, query: Map<String, String>): Reply {
        val page = (query["page"]?.toIntOrNull() ?: 1).coerceAtLeast(1)
        val limit = (query["limit"]?.toIntOrNull() ?: 50).coerceIn(1, 500)
        val domestic = query["domestic"]?.toBooleanStrictOrNull()
        val all = content.filter { it.str("content_type") == "movie" && (domestic == null || (it.get("domestic")?.asBoolean ?: false) == domestic) }
        return ok(JsonArray().apply {
            all.drop((page - 1) * limit).take(limit).forEach { item ->
                add(item.deepCopy().apply {
                    remove("streams"); remove("package"); remove("episodes"); remove("cast_members")
                    addProperty("premium_locked", locked(user, item))
                })
            }
        })
    }

    /** One page (1-based) of the series listing: each series with its title as content, locked as the user's packages say. */
    private fun seriesList(user: JsonObject, query: Map<String, String>): Reply {
        val page = (query["page"]?.toIntOrNull() ?: 1).coerceAtLeast(1)
        val limit = (query["limit"]?.toIntOrNull() ?: 50).coerceIn(1, 500)
        val domestic = query["domestic"]?.toBooleanStrictOrNull()
        val all = content.filter { it.str("content_type") == "series" && (domestic == null || (it.get("domestic")?.asBoolean ?: false) == domestic) }
        return ok(JsonArray().apply {
            all.drop((page - 1) * limit).take(limit).forEach { item ->
                add(JsonObject().apply {
                    addProperty("id", item.long("id"))
                    add("content", item.deepCopy().apply {
                        remove("streams"); remove("package"); remove("episodes"); remove("cast_members")
                        addProperty("premium_locked", locked(user, item))
                    })
                    addProperty("premium_locked", locked(user, item))
                    addProperty("is_free", item.get("is_free")?.asBoolean ?: false)
                })
            }
        })
    }

    /** The titles a seeded category lists by id (its content_ids) beside those whose own category it is. */
    private fun categoryMembers(id: Long): List<JsonObject> = seed.getAsJsonArray("categories").map { it.asJsonObject }
        .firstOrNull { it.long("id") == id }?.getAsJsonArray("content_ids")?.map { it.asLong }.orEmpty()
        .mapNotNull { cid -> content.firstOrNull { it.long("id") == cid } }

    /** One page of a category's titles (1-based page), each marked locked as the user's packages say. */
    private fun categoryContent(user: JsonObject, categoryId: String, query: Map<String, String>): Reply {
        val id = categoryId.toLongOrNull() ?: return error(400, "BAD_REQUEST", "Bad category id")
        val page = (query["page"]?.toIntOrNull() ?: 1).coerceAtLeast(1)
        val limit = (query["limit"]?.toIntOrNull() ?: 50).coerceIn(1, 500)
        val all = content.filter { it.get("category_id")?.asLong == id }
            .plus(categoryMembers(id)).distinctBy { it.long("id") }
        val slice = all.drop((page - 1) * limit).take(limit)
        return ok(JsonObject().apply {
            add("content", JsonArray().apply {
                slice.forEach { item ->
                    add(item.deepCopy().apply {
                        remove("streams"); remove("package"); remove("episodes"); remove("cast_members")
                        addProperty("premium_locked", locked(user, item))
                    })
                }
            })
            addProperty("total", all.size)
            addProperty("page", page)
            addProperty("limit", limit)
            addProperty("has_more", page * limit < all.size)
        })
    }

    // --- notifications -------------------------------------------------------------------------

    /** The user's notifications from the seed, newest first, each with its read time or null. */
    private fun notifications(uid: Long): List<JsonObject> = seed.getAsJsonArray("notifications").map { it.asJsonObject }
        .filter { it.long("user_id") == uid }
        .sortedByDescending { it.str("created_at") }
        .map { n ->
            n.deepCopy().apply {
                remove("user_id")
                val readAt = readNotifications[n.long("id")]
                if (readAt != null) addProperty("read_at", readAt) else add("read_at", JsonNull.INSTANCE)
            }
        }

    private fun markNotificationsRead(uid: Long, body: JsonObject): Reply {
        val ids = body.getAsJsonArray("ids")?.map { it.asLong }?.toSet()
        val all = body.get("all")?.takeUnless { it.isJsonNull }?.asBoolean == true
        if (ids == null && !all) return error(400, "BAD_REQUEST", "ids or all required")
        val now = java.time.Instant.now().toString()
        val marked = notifications(uid).filter { it.get("read_at").isJsonNull && (all || ids!!.contains(it.long("id"))) }
        marked.forEach { readNotifications[it.long("id")] = now }
        return ok(JsonObject().apply { addProperty("updated", marked.size) })
    }

    // --- kids ----------------------------------------------------------------------------------

    /** A kids group's titles, in the seed's order, as list items (paid ones marked locked). */
    private fun kidsItems(user: JsonObject, group: JsonObject): List<JsonObject> =
        group.getAsJsonArray("content_ids").mapNotNull { id -> content.firstOrNull { it.long("id") == id.asLong } }
            .map { item ->
                item.deepCopy().apply {
                    remove("streams"); remove("package"); remove("episodes"); remove("cast_members")
                    addProperty("premium_locked", locked(user, item))
                }
            }

    /**
     * A section's hero and rails ("movies" or "series"): the section's titles of that content type,
     * the first three as the hero and one rail per seeded category holding them, each title marked
     * locked as the user's packages say.
     */
    private fun sectionRails(user: JsonObject, section: String): Reply {
        val type = when (section) {
            "movies" -> "movie"
            "series" -> "series"
            else -> return error(404, "NOT_FOUND", "No such section")
        }
        val items = content.filter { it.str("content_type") == type }.map { item ->
            item.deepCopy().apply {
                remove("streams"); remove("package"); remove("episodes"); remove("cast_members")
                addProperty("premium_locked", locked(user, item))
            }
        }
        return ok(JsonObject().apply {
            addProperty("section", section)
            add("hero", JsonArray().apply { items.take(3).forEach { add(it) } })
            add("rails", JsonArray().apply {
                seed.getAsJsonArray("categories").map { it.asJsonObject }.forEach { category ->
                    val railItems = items.filter { it.get("category_id")?.asLong == category.long("id") }
                    if (railItems.isNotEmpty()) add(JsonObject().apply {
                        addProperty("id", "category_" + category.long("id"))
                        addProperty("kind", "category")
                        addProperty("title", category.str("name"))
                        add("items", JsonArray().apply { railItems.forEach { add(it) } })
                    })
                }
            })
        })
    }

    private fun kidsOverview(user: JsonObject): Reply = ok(JsonObject().apply {
        add("groups", JsonArray().apply {
            seed.getAsJsonArray("kids_groups").map { it.asJsonObject }.forEach { group ->
                add(JsonObject().apply {
                    addProperty("id", group.str("id"))
                    add("items", JsonArray().apply { kidsItems(user, group).forEach { add(it) } })
                })
            }
        })
    })

    private fun kidsGroupPage(user: JsonObject, groupId: String, query: Map<String, String>): Reply {
        val group = seed.getAsJsonArray("kids_groups").map { it.asJsonObject }.firstOrNull { it.str("id") == groupId }
            ?: return error(404, "NOT_FOUND", "No such kids group")
        val page = (query["page"]?.toIntOrNull() ?: 1).coerceAtLeast(1)
        val limit = (query["limit"]?.toIntOrNull() ?: 30).coerceIn(1, 500)
        val all = kidsItems(user, group)
        return ok(JsonObject().apply {
            add("items", JsonArray().apply { all.drop((page - 1) * limit).take(limit).forEach { add(it) } })
            addProperty("page", page)
            addProperty("limit", limit)
            addProperty("has_more", page * limit < all.size)
        })
    }

    private fun news(uid: Long): List<JsonObject> = seed.getAsJsonArray("news").map {
        it.asJsonObject.deepCopy().apply { addProperty("is_read", readNews[uid]?.contains(get("id").asLong) == true) }
    }

    private fun home(uid: Long): JsonObject {
        val user = users.first { it.long("id") == uid }
        return JsonObject().apply {
            add("sections", seed.getAsJsonArray("sections"))
            add("hero", JsonArray().apply {
                seed.getAsJsonArray("hero").forEach { h ->
                    val hero = h.asJsonObject.deepCopy()
                    val target = hero.get("destination_id")?.asLong ?: hero.str("destination")?.substringAfterLast('/')?.toLongOrNull()
                    content.firstOrNull { it.long("id") == target }?.let { hero.addProperty("premium_locked", locked(user, it)) }
                    add(hero)
                }
            })
            add("news", JsonArray().apply { news(uid).forEach { add(it) } })
            add("featured_channels", JsonArray().apply {
                channels.forEachIndexed { i, ch ->
                    add(JsonObject().apply {
                        addProperty("id", i + 1L)
                        addProperty("media_content_id", ch.long("id"))
                        addProperty("title", ch.str("title"))
                        addProperty("channel_number", ch.get("channel_number").asLong)
                        addProperty("sort_order", i)
                        addProperty("premium_locked", locked(user, ch))
                        addProperty("is_free", ch.get("is_free").asBoolean)
                    })
                }
            })
        }
    }

    private fun contentRoute(user: JsonObject, rest: List<String>): Reply {
        val id = rest[0].toLongOrNull() ?: return error(400, "BAD_REQUEST", "Bad content id")
        val item = (content + channels).firstOrNull { it.long("id") == id } ?: return error(404, "NOT_FOUND", "No content $id")
        val isLocked = locked(user, item)
        return when (rest.getOrNull(1)) {
            null -> ok(item.deepCopy().apply {
                remove("streams")
                remove("package")
                remove("cast_members")
                if (isLocked) remove("stream_url")
                addProperty("premium_locked", isLocked)
                addProperty("purchased", false)
                getAsJsonArray("episodes")?.forEach { it.asJsonObject.remove("streams") }
            })
            "cast" -> ok(JsonObject().apply {
                addProperty("success", true)
                add("cast", item.getAsJsonArray("cast_members") ?: JsonArray())
            })
            "streams", "stream" -> if (isLocked) error(403, "PURCHASE_REQUIRED", "This title is part of a package you have not bought")
                else streams(item.getAsJsonArray("streams") ?: JsonArray().apply {
                    item.str("stream_url")?.let { url -> add(JsonObject().apply { addProperty("id", id); addProperty("stream_url", url); addProperty("format", "hls") }) }
                }, rest[1] == "streams")
            else -> error(404, "NOT_FOUND", "No content route ${rest[1]}")
        }
    }

    private fun streams(list: JsonArray, plural: Boolean): Reply = when {
        list.isEmpty -> error(404, "NO_STREAM", "No stream for this title")
        plural -> ok(list)
        else -> ok(list[0])
    }

    private fun episodeStreams(user: JsonObject, episodeId: Long, plural: Boolean): Reply {
        val series = content.firstOrNull { s -> s.getAsJsonArray("episodes")?.any { it.asJsonObject.long("id") == episodeId } == true }
            ?: return error(404, "NOT_FOUND", "No episode $episodeId")
        if (locked(user, series)) return error(403, "PURCHASE_REQUIRED", "This title is part of a package you have not bought")
        val episode = series.getAsJsonArray("episodes").map { it.asJsonObject }.first { it.long("id") == episodeId }
        return streams(episode.getAsJsonArray("streams") ?: JsonArray(), plural)
    }

    // --- progress and favorites ----------------------------------------------------------------

    private fun saveProgress(uid: Long, body: JsonObject): Reply {
        val contentId = body.get("contentId")?.asLong ?: return error(422, "INVALID", "contentId is required")
        val position = body.get("positionSeconds")?.asLong ?: return error(422, "INVALID", "positionSeconds is required")
        val duration = body.get("durationSeconds")?.asLong ?: 0L
        val episodeId = body.get("episodeId")?.takeUnless { it.isJsonNull }?.asLong
        val item = JsonObject().apply {
            addProperty("content_id", contentId)
            addProperty("content_type", body.str("contentType") ?: (content + channels).firstOrNull { it.long("id") == contentId }?.str("content_type"))
            episodeId?.let { addProperty("episode_id", it) }
            content.firstOrNull { it.long("id") == contentId }?.getAsJsonArray("episodes")
                ?.map { it.asJsonObject }?.firstOrNull { it.long("id") == episodeId }?.let { episode ->
                    addProperty("season_number", episode.long("season_number"))
                    addProperty("episode_number", episode.long("episode_number"))
                    addProperty("episode_title", episode.str("title"))
                }
            addProperty("position_seconds", position)
            addProperty("duration_seconds", duration)
            if (duration > 0) addProperty("progress_percent", position * 100.0 / duration)
            addProperty("completed", duration > 0 && position * 100 >= duration * 95)
            addProperty("updated_at", Instant.now().toString())
        }
        progress.getOrPut(uid) { ConcurrentHashMap() }["$contentId:${episodeId ?: 0}"] = item
        return success("Progress saved")
    }

    private fun progressList(uid: Long, limit: Int) = ok(JsonObject().apply {
        addProperty("success", true)
        add("items", JsonArray().apply {
            progress[uid].orEmpty().values.sortedByDescending { it.str("updated_at") }.take(limit).forEach { add(it) }
        })
    })

    private fun continueWatching(uid: Long) = ok(JsonObject().apply {
        addProperty("success", true)
        add("items", JsonArray().apply {
            progress[uid].orEmpty().values.filterNot { it.get("completed").asBoolean }.sortedByDescending { it.str("updated_at") }.forEach { item ->
                val title = content.firstOrNull { it.long("id") == item.long("content_id") }
                add(item.deepCopy().apply {
                    addProperty("title", title?.str("title"))
                    addProperty("poster_url", title?.str("poster_url"))
                    addProperty("backdrop_url", title?.str("backdrop_url"))
                })
            }
        })
    })

    private fun markWatched(uid: Long, body: JsonObject): Reply {
        val marks = watched.getOrPut(uid) { ConcurrentHashMap() }
        val items = body.getAsJsonArray("items")?.map { it.asJsonObject }.orEmpty()
        val valid = items.filter { it.get("contentId")?.takeUnless { id -> id is JsonNull } != null }
        valid.forEach { mark ->
            val contentId = mark.long("contentId")
            val season = mark.get("seasonNumber")?.takeUnless { it is JsonNull }?.asInt
            val episode = mark.get("episodeNumber")?.takeUnless { it is JsonNull }?.asInt
            val key = "$contentId:${season ?: 0}:${episode ?: 0}"
            if (mark.get("watched")?.asBoolean == false) marks.remove(key) else marks[key] = JsonObject().apply {
                addProperty("content_id", contentId)
                addProperty("content_type", mark.str("contentType") ?: content.firstOrNull { it.long("id") == contentId }?.str("content_type"))
                mark.get("episodeId")?.takeUnless { it is JsonNull }?.let { addProperty("episode_id", it.asLong) }
                season?.let { addProperty("season_number", it) }
                episode?.let { addProperty("episode_number", it) }
                addProperty("updated_at", Instant.now().toString())
            }
        }
        return ok(JsonObject().apply {
            addProperty("success", true)
            addProperty("applied", valid.size)
            addProperty("skipped", items.size - valid.size)
        })
    }

    private fun watchedList(uid: Long, limit: Int) = ok(JsonObject().apply {
        addProperty("success", true)
        add("items", JsonArray().apply {
            watched[uid].orEmpty().values.sortedByDescending { it.str("updated_at") }.take(limit).forEach { add(it) }
        })
    })

    private fun favoritesRoute(uid: Long, method: String, rest: List<String>, body: JsonElement): Reply {
        val list = favorites.getOrPut(uid) { mutableListOf() }
        return when {
            method == "GET" && rest.isEmpty() -> ok(JsonObject().apply {
                addProperty("success", true)
                add("data", JsonObject().apply {
                    // The full form under data.data: each favorite the seed knows, with its title and artwork.
                    val full = JsonObject().also { add("data", it) }
                    for ((key, type) in listOf("movies" to "movie", "series" to "series", "channels" to "live_tv")) {
                        add(key, JsonArray().apply { list.filter { it.str("content_type") == type }.forEach { add(it.str("content_id")) } })
                        full.add(key, JsonArray().apply {
                            list.filter { it.str("content_type") == type }.forEach { fav ->
                                val item = (if (type == "live_tv") channels else content).firstOrNull { it.long("id").toString() == fav.str("content_id") } ?: return@forEach
                                add(JsonObject().apply {
                                    listOf("id", "title", "poster_url", "backdrop_url", "description", "year", "content_type", "tmdb_id", "image_url").forEach { k -> item.get(k)?.let { add(k, it) } }
                                    addProperty("favorited_at", fav.str("created_at"))
                                })
                            }
                        })
                    }
                })
            })
            method == "POST" && rest.isEmpty() -> {
                val sent = body.asJsonObject
                val type = sent.str("content_type") ?: return error(422, "INVALID", "content_type is required")
                val id = sent.str("content_id") ?: return error(422, "INVALID", "content_id is required")
                val fav = list.firstOrNull { it.str("content_type") == type && it.str("content_id") == id } ?: JsonObject().apply {
                    addProperty("id", ids.incrementAndGet())
                    addProperty("user_id", uid)
                    addProperty("content_type", type)
                    addProperty("content_id", id)
                    addProperty("created_at", Instant.now().toString())
                }.also { list.add(it) }
                ok(JsonObject().apply { addProperty("success", true); add("data", fav) })
            }
            method == "DELETE" && rest.size == 2 -> {
                val removed = list.removeIf { it.str("content_type") == rest[0] && it.str("content_id") == rest[1] }
                ok(JsonObject().apply { addProperty("success", true); addProperty("data", removed) })
            }
            else -> error(405, "METHOD_NOT_ALLOWED", "$method not allowed")
        }
    }

    // --- live channels, EPG and channel lists --------------------------------------------------

    private fun channelDto(user: JsonObject, ch: JsonObject) = ch.deepCopy().apply {
        remove("package")
        val isLocked = locked(user, ch)
        addProperty("premium_locked", isLocked)
        if (isLocked) remove("stream_url")
    }

    private fun tvChannels(user: JsonObject, query: Map<String, String>): Reply {
        val page = (query["page"]?.toIntOrNull() ?: 1).coerceAtLeast(1)
        val limit = (query["limit"]?.toIntOrNull() ?: 50).coerceIn(1, 500)
        val filtered = channels.filter { ch -> query["channel_category"]?.let { ch.str("channel_category").equals(it, ignoreCase = true) } ?: true }
            .sortedBy { it.get("channel_number").asInt }
        return ok(JsonArray().apply { filtered.drop((page - 1) * limit).take(limit).forEach { add(channelDto(user, it)) } })
    }

    private fun epg(query: Map<String, String>): Reply {
        val wanted = query["channel_ids"].orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }.toSet()
        val epgIds = channels.filter { it.long("id").toString() in wanted || it.str("epg_channel_id") in wanted }.mapNotNull { it.str("epg_channel_id") }.toSet()
        val start = query["start"]?.let { runCatching { Instant.parse(it) }.getOrNull() }
        val end = query["end"]?.let { runCatching { Instant.parse(it) }.getOrNull() }
        // Seed key epg_rolling: programmes placed by minute offsets from the start of the current
        // hour, so one is always on air.
        val hour = Instant.now().truncatedTo(java.time.temporal.ChronoUnit.HOURS)
        val rolling = seed.getAsJsonArray("epg_rolling")?.map { it.asJsonObject }?.map { r ->
            val from = hour.plusSeconds(r.long("start_offset_minutes") * 60)
            JsonObject().apply {
                addProperty("channel_id", r.str("channel_id"))
                addProperty("title", r.str("title"))
                addProperty("start", from.toString())
                addProperty("end", from.plusSeconds(r.long("duration_minutes") * 60).toString())
                r.str("category")?.let { addProperty("category", it) }
            }
        }.orEmpty()
        val programs = (seed.getAsJsonArray("epg").map { it.asJsonObject } + rolling).filter { p ->
            p.str("channel_id") in epgIds &&
                (end == null || Instant.parse(p.str("start")) < end) &&
                (start == null || Instant.parse(p.str("end")) > start)
        }
        // A channel asked for by its own id gets its programmes under that id, as the client keys
        // its guide; one asked for by its EPG id keeps the EPG id.
        val askedById = channels.filter { it.long("id").toString() in wanted }
            .mapNotNull { ch -> ch.str("epg_channel_id")?.let { it to ch.long("id").toString() } }.toMap()
        return ok(JsonObject().apply {
            add("programs", JsonArray().apply {
                programs.forEach { p ->
                    val asked = askedById[p.str("channel_id")]
                    add(if (asked == null) p else p.deepCopy().apply { addProperty("channel_id", asked) })
                }
            })
        })
    }

    private fun channelListsRoute(uid: Long, method: String, rest: List<String>, body: JsonElement): Reply {
        val lists = channelLists.getOrPut(uid) { mutableListOf() }
        fun summary(l: JsonObject) = JsonObject().apply {
            addProperty("id", l.long("id"))
            addProperty("name", l.str("name"))
            addProperty("channel_count", l.getAsJsonArray("channels").size())
            addProperty("sort_order", lists.indexOf(l))
        }
        if (rest.isEmpty()) return when (method) {
            "GET" -> ok(JsonArray().apply { lists.forEach { add(summary(it)) } })
            "POST" -> {
                val name = body.asJsonObject.str("name")?.trim()?.takeIf { it.isNotEmpty() } ?: return error(422, "INVALID", "name is required")
                val l = JsonObject().apply { addProperty("id", ids.incrementAndGet()); addProperty("name", name); add("channels", JsonArray()) }
                lists.add(l)
                ok(summary(l))
            }
            else -> error(405, "METHOD_NOT_ALLOWED", "$method not allowed")
        }
        if (rest == listOf("reorder") && method == "PUT") {
            val order = body.asJsonObject.getAsJsonArray("list_ids").map { it.asLong }
            lists.sortBy { l -> order.indexOf(l.long("id")).let { if (it < 0) Int.MAX_VALUE else it } }
            return ok(JsonArray().apply { lists.forEach { add(summary(it)) } })
        }
        val list = lists.firstOrNull { it.long("id") == rest[0].toLongOrNull() } ?: return error(404, "NOT_FOUND", "No channel list ${rest[0]}")
        val members = list.getAsJsonArray("channels")
        fun detail() = ok(JsonObject().apply {
            addProperty("id", list.long("id"))
            addProperty("name", list.str("name"))
            add("channels", JsonArray().apply {
                members.forEachIndexed { i, m ->
                    val ch = channels.first { it.long("id") == m.asLong }
                    add(JsonObject().apply {
                        addProperty("media_content_id", m.asLong)
                        addProperty("title", ch.str("title"))
                        addProperty("sort_order", i)
                    })
                }
            })
        })
        return when {
            rest.size == 1 && method == "GET" -> detail()
            rest.size == 1 && method == "PUT" -> {
                list.addProperty("name", body.asJsonObject.str("name") ?: return error(422, "INVALID", "name is required"))
                ok(summary(list))
            }
            rest.size == 1 && method == "DELETE" -> { lists.remove(list); success() }
            rest.size == 2 && method == "POST" -> {
                val id = body.asJsonObject.get("media_content_id").asLong
                if (channels.none { it.long("id") == id }) return error(404, "NOT_FOUND", "No channel $id")
                if (members.none { it.asLong == id }) members.add(id)
                detail()
            }
            rest.size == 2 && method == "PUT" -> {
                val order = body.asJsonObject.getAsJsonArray("media_content_ids").map { it.asLong }
                val sorted = members.map { it.asLong }.sortedBy { m -> order.indexOf(m).let { if (it < 0) Int.MAX_VALUE else it } }
                while (members.size() > 0) members.remove(0)
                sorted.forEach { members.add(it) }
                detail()
            }
            rest.size == 3 && method == "DELETE" -> {
                members.remove(members.indexOfFirst { it.asLong == rest[2].toLongOrNull() }.takeIf { it >= 0 } ?: return error(404, "NOT_FOUND", "Channel not in list"))
                detail()
            }
            else -> error(405, "METHOD_NOT_ALLOWED", "$method not allowed")
        }
    }

    // --- app version ---------------------------------------------------------------------------

    // --- secure session and WireGuard ------------------------------------------------------------

    /** The account's policy: the seed's entry for the user, every flag off when there is none. */
    private fun securePolicy(uid: Long): JsonObject =
        seed.getAsJsonObject("secure_session_policies")?.getAsJsonObject(uid.toString())?.deepCopy() ?: JsonObject()

    private fun secureSessionDto(uid: Long, token: String) = JsonObject().apply {
        val policy = securePolicy(uid)
        addProperty("session_token", token)
        addProperty("device_id", "device-$uid")
        addProperty("heartbeat_interval_seconds", policy.get("heartbeat_interval_seconds")?.asLong ?: 60L)
        addProperty("grace_seconds", policy.get("grace_seconds")?.asLong ?: 180L)
    }

    private fun secureSessionRoute(uid: Long, method: String, rest: List<String>, body: JsonElement): Reply {
        if (method == "GET" && rest == listOf("policy")) return ok(securePolicy(uid))
        if (method != "POST") return error(405, "METHOD_NOT_ALLOWED", "Use POST")
        if (rest == listOf("start")) {
            val token = "ss-" + UUID.randomUUID()
            secureSessions[token] = uid
            return ok(secureSessionDto(uid, token))
        }
        // Heartbeat and end name the session by its token; one that is unknown or another user's is 404.
        val token = body.takeIf { it.isJsonObject }?.asJsonObject?.str("session_token")
        if (token == null || secureSessions[token] != uid) return error(404, "SESSION_NOT_FOUND", "No such secure session")
        return when (rest) {
            listOf("heartbeat") -> ok(secureSessionDto(uid, token))
            listOf("end") -> {
                secureSessions.remove(token)
                success()
            }
            else -> error(404, "NOT_FOUND", "No such secure-session route")
        }
    }

    /**
     * Registers the sent public key as the user's peer and answers with a client config for it: the
     * address assigned from the seed's pool, the server's key and endpoint. The private key never
     * leaves the client, so the config carries none.
     */
    private fun provisionWireGuard(uid: Long, body: JsonObject): Reply {
        if (!securePolicy(uid).let { it.get("wireguard_enabled")?.asBoolean == true }) {
            return error(403, "WIREGUARD_DISABLED", "WireGuard is not enabled for this account")
        }
        val publicKey = body.str("public_key")
        val keyBytes = publicKey?.let { runCatching { java.util.Base64.getDecoder().decode(it) }.getOrNull() }
        if (keyBytes == null || keyBytes.size != 32) return error(422, "INVALID_PUBLIC_KEY", "public_key must be a base64 Curve25519 key")
        val wg = seed.getAsJsonObject("wireguard")
        val peer = wireguardPeers.compute(uid) { _, old ->
            val peerId = old?.get("peer_id")?.asLong ?: ids.incrementAndGet()
            JsonObject().apply {
                addProperty("peer_id", peerId)
                addProperty("assigned_ip", wg.str("address_prefix") + (2 + peerId % 250))
                addProperty("public_key", publicKey)
            }
        }!!
        val address = peer.str("assigned_ip")
        val config = listOf(
            "[Interface]",
            "Address = $address/32",
            "DNS = ${wg.str("dns_servers")}",
            "",
            "[Peer]",
            "PublicKey = ${wg.str("server_public_key")}",
            "AllowedIPs = 0.0.0.0/0",
            "Endpoint = ${wg.str("endpoint")}",
        ).joinToString("\n")
        return ok(JsonObject().apply {
            addProperty("peer_id", peer.get("peer_id").asLong)
            addProperty("assigned_ip", address)
            addProperty("client_config", config)
            addProperty("server_generated_key", false)
            addProperty("server_public_key", wg.str("server_public_key"))
            addProperty("endpoint", wg.str("endpoint"))
            addProperty("dns_servers", wg.str("dns_servers"))
        })
    }

    /**
     * TMDB's person/{id} and person/{id}/combined_credits from the seed's tmdb_people: the biography
     * in the asked language (its own entry, else its primary language's; empty, as TMDB answers,
     * when it has none), and the person's credits; an unknown person is TMDB's 404.
     */
    private fun tmdbPerson(id: String, part: String?, language: String): Reply {
        val person = seed.getAsJsonArray("tmdb_people")?.map { it.asJsonObject }?.firstOrNull { it.str("id") == id }
            ?: return Reply(404, JsonObject().apply {
                addProperty("success", false)
                addProperty("status_code", 34)
                addProperty("status_message", "The resource you requested could not be found.")
            })
        val biographies = person.getAsJsonObject("biography")
        return when (part) {
            null -> ok(person.deepCopy().apply {
                remove("credits")
                addProperty("biography", biographies.str(language) ?: biographies.str(language.substringBefore("-")) ?: "")
            })
            "combined_credits" -> ok(person.getAsJsonObject("credits").deepCopy().apply { addProperty("id", person.long("id")) })
            else -> error(404, "NOT_FOUND", "No person route $part")
        }
    }

    private fun versionCheck(query: Map<String, String>): Reply {
        val v = seed.getAsJsonObject("app_version")
        val current = query["current_version_code"]?.toIntOrNull() ?: return error(422, "INVALID", "current_version_code is required")
        return ok(v.deepCopy().apply {
            remove("min_required_version_code")
            addProperty("has_update", current < v.get("latest_version_code").asInt)
            addProperty("force_update", current < v.get("min_required_version_code").asInt)
        })
    }

    private fun JsonObject.str(key: String): String? = get(key)?.takeUnless { it is JsonNull }?.asString
    private fun JsonObject.long(key: String): Long = get(key).asLong

    // --- media ---------------------------------------------------------------------------------

    /** The seed's stream subtitles at "{base}/subtitles/<name>": name -> the seed's text, served as one SubRip cue. */
    private val subtitleTexts = HashMap<String, String>()

    /**
     * The ids of the seed's streams whose stream_url (or a title's trailer) starts with "{base}": that
     * prefix becomes this server's own address, and GET or HEAD /media/<id>.wav serves the stream or
     * trailer (and GET /subtitles/<name> a subtitle of the stream whose url starts so).
     */
    private val mediaIds: Set<String> = buildSet {
        fun point(stream: JsonObject) {
            stream.getAsJsonArray("subtitles")?.map { it.asJsonObject }?.forEach { sub ->
                val url = sub.str("url")?.takeIf { it.startsWith("{base}") } ?: return@forEach
                sub.addProperty("url", "http://127.0.0.1:$port" + url.removePrefix("{base}"))
                subtitleTexts[url.substringAfterLast('/')] = sub.str("text").orEmpty()
            }
            stream.str("trailer")?.takeIf { it.startsWith("{base}") }?.let { trailer ->
                stream.addProperty("trailer", "http://127.0.0.1:$port" + trailer.removePrefix("{base}"))
                add(trailer.substringAfterLast('/').substringBefore('.'))
            }
            val url = stream.str("stream_url")?.takeIf { it.startsWith("{base}") } ?: return
            stream.addProperty("stream_url", "http://127.0.0.1:$port" + url.removePrefix("{base}"))
            add(url.substringAfterLast('/').substringBefore('.'))
        }
        (content + channels).forEach { item ->
            point(item)
            item.getAsJsonArray("streams")?.forEach { point(it.asJsonObject) }
            item.getAsJsonArray("episodes")?.forEach { e -> e.asJsonObject.getAsJsonArray("streams")?.forEach { point(it.asJsonObject) } }
        }
        addAll(panel.mediaIds)
        server.createContext("/media/") { exchange -> serveToneMedia(exchange, mediaIds) }
        server.createContext("/subtitles/") { exchange ->
            val text = subtitleTexts[exchange.requestURI.rawPath.removePrefix("/subtitles/")]
            val body = text?.let { "1\n00:00:00,000 --> 00:00:01,000\n$it\n".toByteArray() }
            exchange.responseHeaders.add("Content-Type", "application/x-subrip")
            exchange.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
            exchange.responseBody.use { if (body != null) it.write(body) }
        }
    }
}

/** Runs the stand-in alone: args are the seed file (default stubs/server/v3/seed.json) and the port (default 8090). */
fun main(args: Array<String>) {
    val server = V3StubServer(File(args.getOrElse(0) { "stubs/server/v3/seed.json" }), args.getOrNull(1)?.toInt() ?: 8090).start()
    println("v3 stand-in backend on ${server.baseUrl} (seed users alice / alice-pass-1, bruno / bruno-pass-2)")
}
