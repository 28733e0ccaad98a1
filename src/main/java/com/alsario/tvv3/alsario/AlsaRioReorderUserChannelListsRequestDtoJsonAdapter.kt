/*
 * Reads and writes AlsaRioReorderUserChannelListsRequestDto JSON with Moshi. Its only property,
 * list_ids, is required and has no default, so fromJson builds the object directly with no mask or
 * cached constructor. A null value throws when it is read, and an absent key throws once the
 * object ends. Keys other than list_ids are skipped.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.alsario.tvv3.data.local.LocalHelpers

class AlsaRioReorderUserChannelListsRequestDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AlsaRioReorderUserChannelListsRequestDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("list_ids")
    /**
     * Moshi supplies the list adapter for boxed Long elements.
     */
    private val listOfLongAdapter: JsonAdapter<List<Long>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType), emptySet(), "listIds")

    override fun toString(): String = LocalHelpers.withCapacity(61, "GeneratedJsonAdapter(AlsaRioReorderUserChannelListsRequestDto)")

    override fun fromJson(reader: JsonReader): AlsaRioReorderUserChannelListsRequestDto {
        reader.beginObject()
        var listIds: List<Long>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated list_ids key replaces the earlier list.
                0 -> listIds =
                    listOfLongAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "listIds",
                        "list_ids",
                        reader,
                    )
            }
        }
        reader.endObject()
        // The missing-key check runs only here, after the whole object has been consumed.
        return AlsaRioReorderUserChannelListsRequestDto(
            listIds = listIds ?: throw Util.missingProperty("listIds", "list_ids", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: AlsaRioReorderUserChannelListsRequestDto?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("list_ids")
        listOfLongAdapter.toJson(writer, value_.listIds)
        writer.endObject()
    }
}
