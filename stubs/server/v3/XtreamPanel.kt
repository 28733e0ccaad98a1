/*
 * Stands in for the outside Xtream (XUI) panel that a panel user's account points at (the user's
 * xui_url), which app.account.XtreamClient and buildStreamUrl (StreamUrlKt) call: player_api.php
 * (no action: the account's user_info and server_info; get_live_categories, get_vod_categories,
 * get_series_categories; get_live_streams, get_vod_streams, get_series, each narrowed by a
 * category_id when one is sent; get_series_info with a series_id) and the stream paths
 * /live|movie|series/<username>/<password>/<id>.<ext>, which hand on (302, as panels hand a stream to
 * their streaming server) to the v3 stand-in's /media/<id>.wav tone. Served by V3StubServer at its
 * own root, answering from the seed's xtream_panel section: the panel account is checked on every
 * call, and wrong credentials answer as a panel does, user_info.auth 0 (streams 403).
 */
package server.v3

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.URLDecoder
import java.time.Instant

class XtreamPanel(private val seed: JsonObject?) {
    private val gson = Gson()
    private val account: JsonObject? get() = seed?.getAsJsonObject("account")

    private fun list(key: String): List<JsonObject> = seed?.getAsJsonArray(key)?.map { it.asJsonObject }.orEmpty()

    /** The series' episodes: season number -> its episodes as get_series_info sends them. */
    private fun episodesOf(series: JsonObject): JsonObject = series.getAsJsonObject("episodes") ?: JsonObject()

    private fun allEpisodes(): List<JsonObject> =
        list("series").flatMap { s -> episodesOf(s).entrySet().flatMap { (_, eps) -> eps.asJsonArray.map { it.asJsonObject } } }

    /** The ids of the panel's streams (channels, movies, episodes), served as /media/<id>.wav. */
    val mediaIds: Set<String> get() =
        (list("live_streams") + list("vod_streams")).map { it.get("stream_id").asString }.toSet() + allEpisodes().map { it.get("id").asString }

    /** Serves player_api.php and the stream paths on [server]. */
    fun serveOn(server: HttpServer) {
        server.createContext("/player_api.php") { playerApi(it) }
        listOf("live", "movie", "series").forEach { kind -> server.createContext("/$kind/") { stream(it, kind) } }
    }

    private fun authorized(username: String?, password: String?): Boolean =
        account != null && username == account!!.get("username").asString && password == account!!.get("password").asString

    private fun playerApi(exchange: HttpExchange) {
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val reply: JsonElement = if (!authorized(query["username"], query["password"])) {
            JsonObject().apply { add("user_info", JsonObject().apply { addProperty("auth", 0) }) }
        } else {
            val category = query["category_id"]?.takeIf { it.isNotBlank() }
            fun streams(key: String) = JsonArray().apply {
                list(key).filter { category == null || it.get("category_id").asString == category }
                    .forEach { add(it.deepCopy().apply { remove("episodes"); remove("seasons") }) }
            }
            when (query["action"]) {
                null -> accountInfo(exchange)
                "get_live_categories" -> seed!!.getAsJsonArray("live_categories")
                "get_vod_categories" -> seed!!.getAsJsonArray("vod_categories")
                "get_series_categories" -> seed!!.getAsJsonArray("series_categories")
                "get_live_streams" -> streams("live_streams")
                "get_vod_streams" -> streams("vod_streams")
                "get_series" -> streams("series")
                "get_series_info" -> list("series").firstOrNull { it.get("series_id").asString == query["series_id"] }
                    ?.let { s ->
                        JsonObject().apply {
                            add("seasons", s.get("seasons") ?: JsonArray())
                            add("info", s.deepCopy().apply { remove("episodes"); remove("seasons"); remove("series_id") })
                            add("episodes", episodesOf(s))
                        }
                    } ?: JsonArray()
                else -> JsonArray()
            }
        }
        val bytes = gson.toJson(reply).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /** The reply to a bare player_api.php call: the account as the panel holds it, and where the panel is. */
    private fun accountInfo(exchange: HttpExchange) = JsonObject().apply {
        add("user_info", account!!.deepCopy().apply {
            addProperty("auth", 1)
            add("allowed_output_formats", JsonArray().apply { add("m3u8"); add("ts") })
        })
        val host = exchange.requestHeaders.getFirst("Host").orEmpty()
        add("server_info", JsonObject().apply {
            addProperty("url", host.substringBefore(':'))
            addProperty("port", host.substringAfter(':', "80"))
            addProperty("server_protocol", "http")
            addProperty("timezone", "UTC")
            addProperty("timestamp_now", Instant.now().epochSecond)
        })
    }

    /** GET /<kind>/<username>/<password>/<id>.<ext>: the account's stream of that kind, handed on to the tone media. */
    private fun stream(exchange: HttpExchange, kind: String) {
        val parts = exchange.requestURI.rawPath.split('/').filter { it.isNotBlank() }.map { URLDecoder.decode(it, "UTF-8") }
        val id = parts.getOrNull(3)?.substringBeforeLast('.')
        val ids = when (kind) {
            "live" -> list("live_streams").map { it.get("stream_id").asString }
            "movie" -> list("vod_streams").map { it.get("stream_id").asString }
            else -> allEpisodes().map { it.get("id").asString }
        }
        val status = when {
            parts.size != 4 || id !in ids -> 404
            !authorized(parts[1], parts[2]) -> 403
            else -> 302
        }
        if (status == 302) exchange.responseHeaders.add("Location", "/media/$id.wav")
        exchange.sendResponseHeaders(status, -1)
        exchange.close()
    }
}
