/*
 * Converts a JSON object to AlsaRioSupportTicketDto and back through Moshi. fromJson reads keys in
 * any order into nullable locals and clears one bit of an int mask for each defaulted property it
 * sees. If every defaulted property was present it calls the primary constructor directly;
 * otherwise it calls the Kotlin synthetic defaults constructor, found by reflection once and
 * cached, which fills in the absent values. toJson always writes the twelve keys in a fixed order,
 * and two of those writes go through helpers that also emit the following key.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.alsario.tvv3.data.local.LocalHelpers
import lf.TextUtils2
import wd.EmptyAnnotations
import java.lang.reflect.Constructor

/**
 * Moshi adapter for [AlsaRioSupportTicketDto].
 */
@Suppress("unused")
class AlsaRioSupportTicketDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AlsaRioSupportTicketDto>() {

    /**
     * The order here fixes the indices that selectName returns, so the when branches in fromJson
     * depend on it; reordering or inserting a key means renumbering them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "ticket_number",
        "title",
        "description",
        "priority",
        "status",
        "category",
        "created_at",
        "updated_at",
        "message_count",
        "last_message_at",
        "unread_count")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, EmptyAnnotations.INSTANCE, "id")

    /**
     * One adapter serves all eight non-null string properties.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, EmptyAnnotations.INSTANCE, "ticketNumber")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, EmptyAnnotations.INSTANCE, "messageCount")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, EmptyAnnotations.INSTANCE, "lastMessageAt")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, EmptyAnnotations.INSTANCE, "unreadCount")

    /**
     * Caches the reflective defaults constructor. A concurrent first call may repeat the lookup,
     * and both calls find the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<AlsaRioSupportTicketDto>? = null

    override fun toString(): String =
        LocalHelpers.withCapacity(44, "GeneratedJsonAdapter(AlsaRioSupportTicketDto)")

    override fun fromJson(reader: JsonReader): AlsaRioSupportTicketDto {
        // Starts at 0 rather than null because it is passed to a primitive int parameter when the
        // defaults constructor is used; a null there could not be unboxed.
        var localMessageCount: Int? = 0
        reader.beginObject()
        // All bits start set, meaning every defaulted property is still missing; bit n stands for
        // constructor parameter n. Bit 0 (id) is never cleared, since id has no default.
        var mask = -1
        var localId: Long? = null
        var localTicketNumber: String? = null
        var localTitle: String? = null
        var localDescription: String? = null
        var localPriority: String? = null
        var localStatus: String? = null
        var localCategory: String? = null
        var localCreatedAt: String? = null
        var localUpdatedAt: String? = null
        var localLastMessageAt: String? = null
        var localUnreadCount: Long? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 without consuming an unknown key, so both the name and
                    // its value are skipped to keep the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Present or not, id leaves the mask alone; its absence is caught only when
                    // the object is built.
                    localId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    localTicketNumber = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("ticketNumber", "ticket_number", reader)
                    mask = mask and (2.inv())
                }
                2 -> {
                    localTitle = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                    mask = mask and (4.inv())
                }
                3 -> {
                    localDescription = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("description", "description", reader)
                    mask = mask and (8.inv())
                }
                4 -> {
                    localPriority = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("priority", "priority", reader)
                    mask = mask and (16.inv())
                }
                5 -> {
                    localStatus = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("status", "status", reader)
                    mask = mask and (32.inv())
                }
                6 -> {
                    localCategory = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("category", "category", reader)
                    mask = mask and (64.inv())
                }
                7 -> {
                    localCreatedAt = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("createdAt", "created_at", reader)
                    mask = mask and (128.inv())
                }
                8 -> {
                    localUpdatedAt = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("updatedAt", "updated_at", reader)
                    mask = mask and (256.inv())
                }
                9 -> {
                    localMessageCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("messageCount", "message_count", reader)
                    mask = mask and (512.inv())
                }
                10 -> {
                    // An explicit JSON null is accepted and still clears the bit, so it counts as
                    // supplied rather than defaulted.
                    localLastMessageAt = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1024.inv())
                }
                11 -> {
                    localUnreadCount = nullableLongAdapter.fromJson(reader)
                    mask = mask and (2048.inv())
                }
                else -> Unit
            }
        }
        reader.endObject()

        // Clearing bits 1 to 11 removes 4094 from -1, giving -4095, so this branch runs only when
        // every defaulted key appeared and the non-null assertions cannot fail.
        if (mask == -4095) {
            return AlsaRioSupportTicketDto(
                id = localId ?: throw Util.missingProperty("id", "id", reader),
                ticketNumber = localTicketNumber!!,
                title = localTitle!!,
                description = localDescription!!,
                priority = localPriority!!,
                status = localStatus!!,
                category = localCategory!!,
                createdAt = localCreatedAt!!,
                updatedAt = localUpdatedAt!!,
                messageCount = localMessageCount!!,
                lastMessageAt = localLastMessageAt,
                unreadCount = localUnreadCount
            )
        }

        var ctor = constructorRef
        if (ctor == null) {
            // Fourteen slots: the twelve property types in declaration order, then the int mask
            // and the DefaultConstructorMarker that the Kotlin defaults constructor takes.
            val cs = arrayOfNulls<Class<*>>(14)
            val marker = Util.DEFAULT_CONSTRUCTOR_MARKER
            cs[0] = Long::class.javaPrimitiveType
            cs[1] = String::class.java
            cs[2] = String::class.java
            cs[3] = String::class.java
            cs[4] = String::class.java
            cs[5] = String::class.java
            cs[6] = String::class.java
            cs[7] = String::class.java
            cs[8] = String::class.java
            cs[9] = Int::class.javaPrimitiveType
            cs[10] = String::class.java
            // Boxed Long, matching the nullable unreadCount parameter, unlike the primitive long
            // of id.
            cs[11] = Long::class.javaObjectType
            cs[12] = Int::class.javaPrimitiveType
            cs[13] = marker
            ctor = AlsaRioSupportTicketDto::class.java.getDeclaredConstructor(*cs)
            constructorRef = ctor
        }

        // Set bits in mask tell the constructor which arguments to replace with defaults. For
        // example, JSON holding only id and title gives mask -1 with bit 2 cleared, -5, so title
        // is taken from the JSON and every other defaulted property gets "", 0 or null, whatever
        // null local was passed.
        return ctor.newInstance(
            localId ?: throw Util.missingProperty("id", "id", reader),
            localTicketNumber,
            localTitle,
            localDescription,
            localPriority,
            localStatus,
            localCategory,
            localCreatedAt,
            localUpdatedAt,
            localMessageCount,
            localLastMessageAt,
            localUnreadCount,
            mask,
            null
        )
    }

    /**
     * Null input is rejected rather than written as JSON null; callers wanting that must use the
     * nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: AlsaRioSupportTicketDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        // Writes the id and then the name of the next field.
        TextUtils2.writeLongField(value_.id, longAdapter, writer, "ticket_number")

        // No writer.name call here, because the id helper has already written the ticket_number
        // key; adding one would emit the key twice.
        stringAdapter.toJson(writer, value_.ticketNumber)

        writer.name("title")
        stringAdapter.toJson(writer, value_.title)

        writer.name("description")
        stringAdapter.toJson(writer, value_.description)

        writer.name("priority")
        stringAdapter.toJson(writer, value_.priority)

        writer.name("status")
        stringAdapter.toJson(writer, value_.status)

        writer.name("category")
        stringAdapter.toJson(writer, value_.category)

        writer.name("created_at")
        stringAdapter.toJson(writer, value_.createdAt)

        writer.name("updated_at")
        stringAdapter.toJson(writer, value_.updatedAt)

        writer.name("message_count")
        // Writes the message count and then the name of the next field.
        LocalHelpers.writeIntAndName(
            value_.messageCount,
            intAdapter,
            writer,
            "last_message_at")

        // As with ticket_number, the key for this value was written by the helper above.
        nullableStringAdapter.toJson(writer, value_.lastMessageAt)

        writer.name("unread_count")
        // A null unreadCount goes to the nullable adapter rather than being skipped, so the key is
        // handed to the writer either way.
        nullableLongAdapter.toJson(writer, value_.unreadCount)

        writer.endObject()
    }
}
