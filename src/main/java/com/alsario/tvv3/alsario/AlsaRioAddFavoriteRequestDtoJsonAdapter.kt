/*
 * Reads and writes AlsaRioAddFavoriteRequestDto with Moshi, using one String adapter for both
 * fields. fromJson collects the two keys in any order and skips unknown ones. Because neither
 * field has a default, it then builds the DTO directly, with no mask and no reflective
 * constructor. toJson writes content_type, then content_id.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AlsaRioAddFavoriteRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AlsaRioAddFavoriteRequestDto>() {
    /**
     * selectName returns 0 for content_type and 1 for content_id, matching the branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("content_type", "content_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "contentType")

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("AlsaRioAddFavoriteRequestDto").append(')')
    }

    override fun fromJson(reader: JsonReader): AlsaRioAddFavoriteRequestDto {
        var contentType: String? = null
        var contentId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> contentType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "contentType", "content_type", reader)
                1 -> contentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "contentId", "content_id", reader)
            }
        }
        reader.endObject()
        // An explicit null fails during the loop through unexpectedNull, while an absent key fails
        // here through missingProperty; a repeated key keeps its last value.
        return AlsaRioAddFavoriteRequestDto(
            contentType = contentType ?: throw Util.missingProperty("contentType", "content_type",
                    reader),
            contentId = contentId ?: throw Util.missingProperty("contentId", "content_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AlsaRioAddFavoriteRequestDto?) {
        if (value_ == null) {
            // Callers that need to write a null must wrap this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content_type")
        stringAdapter.toJson(writer, value_.contentType)
        writer.name("content_id")
        stringAdapter.toJson(writer, value_.contentId)
        writer.endObject()
    }
}
