/*
 * Converts a JSON object whose data key holds an array of support tickets into the list DTO, and
 * back again. fromJson skips unknown keys, rejects a null array and uses a one-bit mask to record
 * whether data appeared. If data is missing, a cached reflective constructor applies the class's
 * empty-list default.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AlsaRioTicketListDataDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AlsaRioTicketListDataDto>() {
    /**
     * There is only one key, so selectName returns 0 for data and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val listOfAlsaRioSupportTicketDtoAdapter: JsonAdapter<List<AlsaRioSupportTicketDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        AlsaRioSupportTicketDto::class.java), emptySet(), "tickets")

    @Volatile
    private var constructorRef: Constructor<AlsaRioTicketListDataDto>? = null

    override fun fromJson(reader: JsonReader): AlsaRioTicketListDataDto {
        var tickets: List<AlsaRioSupportTicketDto>? = null
        // Stays -1 unless data is read, which sets it to 0xfffffffe (bit 0 cleared).
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for data throws instead of becoming an empty list. Only an
                    // absent key gets the default.
                    tickets = listOfAlsaRioSupportTicketDtoAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("tickets", "data", reader)
                    mask0 = 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // For example, {"data": []} gives 0xfffffffe and the direct constructor. {} keeps -1, so
        // tickets stays null and the defaults constructor substitutes emptyList.
        return if (mask0 == 0xfffffffe.toInt()) {
            AlsaRioTicketListDataDto(
                tickets = tickets!!,
            )
        } else {
            // Resolved once and cached. The trailing marker argument is passed as null.
            val localConstructor: Constructor<AlsaRioTicketListDataDto> =
                this.constructorRef ?:
                        AlsaRioTicketListDataDto::class.java.getDeclaredConstructor(List::class.java,
                                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                            this.constructorRef = it }
            localConstructor.newInstance(
                tickets,
                mask0,
                null
            )
        }
    }

    /**
     * Always writes the data key, so an empty list comes out as an empty array.
     */
    override fun toJson(writer: JsonWriter, value: AlsaRioTicketListDataDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfAlsaRioSupportTicketDtoAdapter.toJson(writer, value.tickets)
        writer.endObject()
    }

    /**
     * 45 = 21 + 23 + 1 characters appended.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("AlsaRioTicketListDataDto").append(')')
    }
}
