/*
 * Maps ticket message JSON objects to AlsaRioTicketMessageDto and back. fromJson reads keys in any
 * order, skips unknown ones, and holds each value in a local while clearing that field's mask bit.
 * After the object closes, id is checked. The mask then shows whether every optional key arrived,
 * so the primary constructor can be used, or whether the cached defaults constructor must fill in
 * the rest. toJson emits all eight keys in declaration order.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AlsaRioTicketMessageDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AlsaRioTicketMessageDto>() {
    /**
     * The index of each key here equals its when branch and its constructor parameter's mask bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "ticket_id", "user_id", "message", "is_internal",
        "created_at", "username", "user_role")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "message")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "isInternal")

    /**
     * Kept separate from stringAdapter so that username and user_role accept JSON null, while
     * message and created_at reject it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "username")

    @Volatile
    private var constructorRef: Constructor<AlsaRioTicketMessageDto>? = null

    override fun fromJson(reader: JsonReader): AlsaRioTicketMessageDto {
        // id has no default, so it gets no mask bit and is checked after the loop instead.
        var id: Long? = null
        // ticketId, userId and isInternal start as 0L or false rather than null because the
        // reflective call unboxes them into primitive parameters. The defaults constructor ignores
        // these values while their mask bit is set.
        var ticketId: Long? = 0L
        var userId: Long? = 0L
        var message: String? = null
        var isInternal: Boolean? = false
        var createdAt: String? = null
        var username: String? = null
        var userRole: String? = null
        // Bit 0 belongs to id and is never cleared. Bits 1 to 7 map to ticket_id through
        // user_role, in option order.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value, and its mask bit simply stays
                    // cleared.
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                }
                1 -> {
                    ticketId = longAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("ticketId", "ticket_id", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    userId = longAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("userId", "user_id", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    message = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("message", "message", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    isInternal = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("isInternal", "is_internal", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    createdAt = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("createdAt", "created_at", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    // An explicit null still clears the bit, so the field is read as null rather
                    // than defaulted. Here the default is null as well.
                    username = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    userRole = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffff01 means bits 1 to 7 are all cleared, so all seven optional keys were read. For
        // example, {"id":5,"message":"hi"} leaves 0xfffffff7, and the defaults constructor
        // supplies zeros, false, empty strings and nulls for the rest.
        return if (mask0 == 0xffffff01.toInt()) {
            AlsaRioTicketMessageDto(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                ticketId = ticketId!!,
                userId = userId!!,
                message = message!!,
                isInternal = isInternal!!,
                createdAt = createdAt!!,
                username = username,
                userRole = userRole,
            )
        } else {
            // The parameter types mirror the eight properties, followed by the mask int and the
            // marker type. The constructor is resolved once and cached.
            val localConstructor: Constructor<AlsaRioTicketMessageDto> =
                this.constructorRef ?:
                        AlsaRioTicketMessageDto::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                                String::class.java, Boolean::class.javaPrimitiveType,
                                String::class.java, String::class.java, String::class.java,
                                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                ticketId,
                userId,
                message,
                isInternal,
                createdAt,
                username,
                userRole,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AlsaRioTicketMessageDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("ticket_id")
        longAdapter.toJson(writer, value.ticketId)
        writer.name("user_id")
        longAdapter.toJson(writer, value.userId)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("is_internal")
        booleanAdapter.toJson(writer, value.isInternal)
        writer.name("created_at")
        stringAdapter.toJson(writer, value.createdAt)
        // With a writer that does not serialize nulls, a null username drops this key from the
        // output, and the same applies to user_role.
        writer.name("username")
        nullableStringAdapter.toJson(writer, value.username)
        writer.name("user_role")
        nullableStringAdapter.toJson(writer, value.userRole)
        writer.endObject()
    }

    /**
     * 44 = 21 + 22 + 1 characters appended.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("AlsaRioTicketMessageDto").append(')')
    }
}
