/*
 * Reads and writes AlsaRioReorderUserChannelListChannelsRequestDto JSON with Moshi. The single
 * property has no default, so there is no mask and no reflective constructor: fromJson always
 * calls the primary constructor. A JSON null for media_content_ids throws as soon as it is read,
 * and a missing key throws after the object is closed. Unknown keys are skipped.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.alsario.tvv3.data.local.LocalHelpers

class AlsaRioReorderUserChannelListChannelsRequestDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AlsaRioReorderUserChannelListChannelsRequestDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("media_content_ids")
    /**
     * The element type is boxed Long, because a List type argument cannot be primitive.
     */
    private val listOfLongAdapter: JsonAdapter<List<Long>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType), emptySet(), "mediaContentIds")

    override fun toString(): String = LocalHelpers.withCapacity(68, "GeneratedJsonAdapter(AlsaRioReorderUserChannelListChannelsRequestDto)")

    override fun fromJson(reader: JsonReader): AlsaRioReorderUserChannelListChannelsRequestDto {
        reader.beginObject()
        var mediaContentIds: List<Long>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> mediaContentIds =
                    listOfLongAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "mediaContentIds",
                        "media_content_ids",
                        reader,
                    )
            }
        }
        reader.endObject()
        // If media_content_ids never appeared, this throws a missing-property error that names
        // both the Kotlin name and the JSON key.
        return AlsaRioReorderUserChannelListChannelsRequestDto(
            mediaContentIds = mediaContentIds ?: throw Util.missingProperty("mediaContentIds", "media_content_ids", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: AlsaRioReorderUserChannelListChannelsRequestDto?) {
        // A null DTO cannot be written by this adapter.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("media_content_ids")
        listOfLongAdapter.toJson(writer, value_.mediaContentIds)
        writer.endObject()
    }
}
