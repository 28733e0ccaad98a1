package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes AlsaRioVerifyKioskPinRequestDto as a JSON object whose only required key is
 * "pin". fromJson walks the object's names, sends a matching value to the shared string adapter
 * and ignores any other key. It checks for a missing pin only after the closing brace. toJson
 * writes the single key back.
 */
class AlsaRioVerifyKioskPinRequestDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AlsaRioVerifyKioskPinRequestDto>() {
    /**
     * Index 0 from selectName means "pin". Every other name yields -1 and is skipped.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("pin")
    private val stringAdapter: JsonAdapter<String> =
        moshi
            .adapter(
                String::class.java,
                emptySet(),
                "pin",
            )

    /**
     * 52 is the exact length: 21 characters of prefix, 30 of class name and 1 parenthesis.
     */
    override fun toString(): String =
        buildString(52) {
            append("GeneratedJsonAdapter(").append("AlsaRioVerifyKioskPinRequestDto").append(')')
        }

    override fun fromJson(reader: JsonReader): AlsaRioVerifyKioskPinRequestDto {
        var pin0: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws immediately. A repeated pin key overwrites the earlier value.
                0 ->
                    pin0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pin", "pin", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-key check runs after endObject, so the reader is already past the object
        // when it throws.
        return AlsaRioVerifyKioskPinRequestDto(
            pin = pin0 ?: throw Util.missingProperty("pin", "pin", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AlsaRioVerifyKioskPinRequestDto?,
    ): Unit =
        (value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values."))
            .let { value__ ->
                writer.beginObject()
                writer.name("pin")
                stringAdapter.toJson(writer, value__.pin)
                writer.endObject()
            }
}
