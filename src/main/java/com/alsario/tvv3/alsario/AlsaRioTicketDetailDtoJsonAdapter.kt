/*
 * Converts the ticket detail record to and from JSON through Moshi, passing the nested ticket and
 * message list to their own adapters. While reading, a one-bit mask records whether messages
 * arrived. If it did, the record is built directly; otherwise a cached reflective constructor
 * applies the empty-list default. Writing always emits both keys.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AlsaRioTicketDetailDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AlsaRioTicketDetailDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ticket", "messages")

    private val alsaRioSupportTicketDtoAdapter: JsonAdapter<AlsaRioSupportTicketDto> = moshi.adapter(AlsaRioSupportTicketDto::class.java, emptySet(), "ticket")

    private val listOfAlsaRioTicketMessageDtoAdapter: JsonAdapter<List<AlsaRioTicketMessageDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, AlsaRioTicketMessageDto::class.java), emptySet(), "messages")

    @Volatile
    private var constructorRef: Constructor<AlsaRioTicketDetailDto>? = null

    override fun fromJson(reader: JsonReader): AlsaRioTicketDetailDto {
        reader.beginObject()
        var ticket: AlsaRioSupportTicketDto? = null
        var messages: List<AlsaRioTicketMessageDto>? = null
        // Bit 1 matches the messages constructor position and is cleared when that key is read;
        // ticket has no default and is not tracked.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> ticket = alsaRioSupportTicketDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ticket", "ticket", reader)
                1 -> {
                    // An explicit null messages value throws; only an absent key falls back to the
                    // empty list.
                    messages = listOfAlsaRioTicketMessageDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messages", "messages", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown keys are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffd means messages was read, so the unchecked cast below never sees null.
        if (mask0 == 0xfffffffd.toInt()) {
            val ticket_r = ticket ?: throw Util.missingProperty("ticket", "ticket", reader)

            @Suppress("UNCHECKED_CAST")
            return AlsaRioTicketDetailDto(
                ticket = ticket_r,
                messages = messages as List<AlsaRioTicketMessageDto>,
            )
        } else {
            // Example: JSON with only ticket leaves mask0 at -1, so bit 1 stays set and this
            // constructor substitutes the empty-list default for the null messages.
            val localConstructor: Constructor<AlsaRioTicketDetailDto> =
                this.constructorRef ?: AlsaRioTicketDetailDto::class.java.getDeclaredConstructor(
                    AlsaRioSupportTicketDto::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            val ticket_r = ticket ?: throw Util.missingProperty("ticket", "ticket", reader)
            return localConstructor.newInstance(
                ticket_r,
                messages,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: AlsaRioTicketDetailDto?,
    ) {
        // Null input is rejected; wrap the adapter with nullSafe() to write nullable values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ticket")
        alsaRioSupportTicketDtoAdapter.toJson(writer, value.ticket)
        writer.name("messages")
        listOfAlsaRioTicketMessageDtoAdapter.toJson(writer, value.messages)
        writer.endObject()
    }

    /**
     * 43 is the exact output length: 21 for the prefix, 21 for the class name and one closing
     * parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("AlsaRioTicketDetailDto").append(')')
    }
}
