/*
 * Reads and writes AlsaRioProfileThemeResponseDto as a JSON object holding one theme_key string.
 * fromJson scans all keys, keeps theme_key, skips the rest and then builds the DTO. toJson writes
 * the same single key back.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AlsaRioProfileThemeResponseDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AlsaRioProfileThemeResponseDto>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("theme_key")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "themeKey")

    override fun fromJson(reader: JsonReader): AlsaRioProfileThemeResponseDto {
        var themeKey: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws here, while a missing key throws only after the object ends;
                // if the key repeats, the last value wins.
                0 -> themeKey = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("themeKey", "theme_key", reader)

                -1 -> {
                    // Unknown keys are skipped, name and value together, so extra fields don't
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return AlsaRioProfileThemeResponseDto(
            themeKey ?: throw Util.missingProperty(
                "themeKey",
                "theme_key",
                reader
            )
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AlsaRioProfileThemeResponseDto?
    ) {
        // Passing null throws; this adapter must be wrapped with nullSafe() to write a null DTO.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("theme_key")
        stringAdapter.toJson(writer, value_.themeKey)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(AlsaRioProfileThemeResponseDto)"
}
