/*
 * Stands in for the v3 backend's support tickets (app.account.ApiService's ticket calls, which
 * app.account.SupportTicketRepository makes), under /api/user/tickets: the list (page, limit; newest
 * first), open a ticket, the unread count, one ticket with its messages, mark it read, and reply.
 * Answers from the seed's tickets (user id -> tickets, each with its messages) and from what is sent:
 * a created ticket or a reply is kept and listed after. A ticket's unread count is the messages of
 * others after the last one its user read. V3StubServer hands each signed-in ticket call here.
 */
package server.v3

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.time.Instant
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

class Tickets(seed: JsonObject?) {
    /** user id -> its tickets as stored: the ticket's fields, its "messages" and "read_up_to" (a message id). */
    private val tickets = ConcurrentHashMap<Long, MutableList<JsonObject>>()
    private val ids = AtomicLong(5000)

    init {
        seed?.entrySet()?.forEach { (userId, list) ->
            tickets[userId.toLong()] = list.asJsonArray.map { it.asJsonObject.deepCopy() }.toMutableList()
        }
    }

    private fun of(uid: Long) = tickets.getOrPut(uid) { mutableListOf() }

    private fun unread(uid: Long, ticket: JsonObject): Int {
        val readUpTo = ticket.get("read_up_to")?.asLong ?: 0L
        return ticket.getAsJsonArray("messages").count { m -> m.asJsonObject.let { it.get("user_id").asLong != uid && it.get("id").asLong > readUpTo } }
    }

    /** The ticket as the client reads it: its fields with message_count, last_message_at and unread_count. */
    private fun dto(uid: Long, ticket: JsonObject) = ticket.deepCopy().apply {
        val messages = getAsJsonArray("messages")
        remove("messages")
        remove("read_up_to")
        addProperty("message_count", messages.size())
        addProperty("last_message_at", messages.lastOrNull()?.asJsonObject?.get("created_at")?.asString)
        addProperty("unread_count", unread(uid, ticket))
    }

    private fun envelope(data: JsonElement) = JsonObject().apply {
        addProperty("success", true)
        add("data", data)
    }

    /** The reply body to [method] user/tickets/[seg] for the user, or null when the ticket or route is not there. */
    fun route(user: JsonObject, method: String, seg: List<String>, query: Map<String, String>, body: JsonElement): JsonElement? {
        val uid = user.get("id").asLong
        val list = of(uid)
        synchronized(list) {
            if (seg.isEmpty() && method == "GET") {
                val limit = query["limit"]?.toIntOrNull() ?: 20
                val page = query["page"]?.toIntOrNull() ?: 1
                val shown = list.sortedByDescending { it.get("id").asLong }.drop((page - 1) * limit).take(limit)
                return envelope(JsonObject().apply { add("data", JsonArray().apply { shown.forEach { add(dto(uid, it)) } }) })
            }
            if (seg.isEmpty() && method == "POST") {
                val sent = body.asJsonObject
                val id = ids.incrementAndGet()
                val now = Instant.now().toString()
                val ticket = JsonObject().apply {
                    addProperty("id", id)
                    addProperty("ticket_number", "TCK-$id")
                    listOf("title", "description", "priority", "category").forEach { add(it, sent.get(it)) }
                    addProperty("status", "open")
                    addProperty("created_at", now)
                    addProperty("updated_at", now)
                    add("messages", JsonArray())
                }
                list.add(ticket)
                return envelope(dto(uid, ticket))
            }
            if (seg == listOf("unread-count") && method == "GET") {
                return envelope(JsonObject().apply { addProperty("total_unread", list.sumOf { unread(uid, it) }) })
            }
            val ticket = list.firstOrNull { it.get("id").asString == seg[0] } ?: return null
            val messages = ticket.getAsJsonArray("messages")
            return when {
                seg.size == 1 && method == "GET" -> envelope(JsonObject().apply {
                    add("ticket", dto(uid, ticket))
                    add("messages", messages.deepCopy())
                })
                seg.getOrNull(1) == "read" && method == "POST" -> {
                    messages.lastOrNull()?.let { ticket.add("read_up_to", it.asJsonObject.get("id")) }
                    JsonObject().apply { addProperty("success", true) }
                }
                seg.getOrNull(1) == "messages" && method == "POST" -> {
                    val now = Instant.now().toString()
                    val message = JsonObject().apply {
                        addProperty("id", ids.incrementAndGet())
                        addProperty("ticket_id", ticket.get("id").asLong)
                        addProperty("user_id", uid)
                        add("message", body.asJsonObject.get("message"))
                        addProperty("is_internal", false)
                        addProperty("created_at", now)
                        add("username", user.get("username"))
                        addProperty("user_role", "user")
                    }
                    messages.add(message)
                    ticket.add("read_up_to", message.get("id"))
                    ticket.addProperty("updated_at", now)
                    envelope(message.deepCopy())
                }
                else -> null
            }
        }
    }
}
