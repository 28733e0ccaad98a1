/*
 * Reads and writes AlsaRioUserChannelListNameRequestDto as a JSON object with one required string,
 * name, and hands the value to Moshi's String adapter. The type has no defaulted fields, so the
 * adapter builds the object directly, with no mask or reflective constructor.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AlsaRioUserChannelListNameRequestDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AlsaRioUserChannelListNameRequestDto>() {
    /**
     * Index 0 from selectName means name; any other key gives -1 and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name",
    )

    override fun toString(): String =
        buildString(57) {
            append("GeneratedJsonAdapter(").append("AlsaRioUserChannelListNameRequestDto").append(')')
        }

    override fun fromJson(reader: JsonReader): AlsaRioUserChannelListNameRequestDto {
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    name = stringAdapter.fromJson(reader)
                    // An explicit null name throws here, while a missing key throws
                    // missingProperty after the object ends; if the key repeats, the last value
                    // wins.
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
            }
        }
        reader.endObject()
        return AlsaRioUserChannelListNameRequestDto(
            name = name ?: throw Util.missingProperty("name", "name", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: AlsaRioUserChannelListNameRequestDto?) {
        // Null values are refused; wrapping the adapter with nullSafe() is the way to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
