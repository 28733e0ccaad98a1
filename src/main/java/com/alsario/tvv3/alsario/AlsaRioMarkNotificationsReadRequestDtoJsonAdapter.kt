/*
 * Reads and writes AlsaRioMarkNotificationsReadRequestDto as a JSON object with the keys "ids" and
 * "all", both nullable, using a list-of-Long adapter and a Boolean adapter from Moshi.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.alsario.tvv3.data.local.LocalHelpers

class AlsaRioMarkNotificationsReadRequestDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AlsaRioMarkNotificationsReadRequestDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "ids",
            "all",
        )

    /**
     * newParameterizedType builds the type List<Long> with boxed Long elements, so Moshi can
     * resolve a collection adapter for the ids array.
     */
    private val nullableListOfLongAdapter: JsonAdapter<List<Long>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
            emptySet(),
            "ids",
        )
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "all")

    override fun toString(): String =
        LocalHelpers.withCapacity(59, "GeneratedJsonAdapter(AlsaRioMarkNotificationsReadRequestDto)")

    override fun fromJson(reader: JsonReader): AlsaRioMarkNotificationsReadRequestDto {
        reader.beginObject()
        var ids: List<Long>? = null
        var all: Boolean? = null

        while (reader.hasNext()) {
            // Keys other than "ids" and "all" are skipped together with their values. Absent keys
            // and explicit nulls leave the field null, so {"all":true} yields ids = null and all =
            // true.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> ids = nullableListOfLongAdapter.fromJson(reader)
                1 -> all = nullableBooleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return AlsaRioMarkNotificationsReadRequestDto(ids = ids, all = all)
    }

    override fun toJson(
        writer: JsonWriter,
        value: AlsaRioMarkNotificationsReadRequestDto?,
    ) {
        // Null DTOs are refused; wrap the adapter with nullSafe() to allow them.
        if (value == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values.",
        )
        writer.beginObject()
        // Whether nulls are written follows the writer's serializeNulls setting, so by default
        // {ids=null, all=true} writes only "all".
        writer.name("ids").also { nullableListOfLongAdapter.toJson(writer, value.ids) }
        writer.name("all").also { nullableBooleanAdapter.toJson(writer, value.all) }
        writer.endObject()
    }
}
