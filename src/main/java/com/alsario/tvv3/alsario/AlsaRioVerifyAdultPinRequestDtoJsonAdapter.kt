/*
 * Converts AlsaRioVerifyAdultPinRequestDto to and from a JSON object with one required string key,
 * "pin". Reading matches each name against a precomputed option table and hands the value to a
 * Moshi string adapter. It skips unknown keys and builds the DTO only once the object has closed.
 * Writing always emits exactly that one key.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AlsaRioVerifyAdultPinRequestDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AlsaRioVerifyAdultPinRequestDto>() {
    /**
     * selectName returns index 0 for "pin" and -1 for any other name.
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
     * Capacity 52 is the exact output length: 21 characters of prefix, 30 of class name and 1
     * closing parenthesis.
     */
    override fun toString(): String =
        buildString(52) {
            append("GeneratedJsonAdapter(").append("AlsaRioVerifyAdultPinRequestDto").append(')')
        }

    override fun fromJson(reader: JsonReader): AlsaRioVerifyAdultPinRequestDto {
        var pin0: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for pin throws instead of being stored. If the key repeats, the last
                // value wins.
                0 ->
                    pin0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pin", "pin", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing pin key throws here, after endObject, so the whole object has already been
        // consumed.
        return AlsaRioVerifyAdultPinRequestDto(
            pin = pin0 ?: throw Util.missingProperty("pin", "pin", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AlsaRioVerifyAdultPinRequestDto?,
    ): Unit =
        (value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values."))
            .let { value__ ->
                writer.beginObject()
                writer.name("pin")
                stringAdapter.toJson(writer, value__.pin)
                writer.endObject()
            }
}
