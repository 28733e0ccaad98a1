package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Converts AlsaRioVerifyProfilePinRequestDto to and from a JSON object with a single required
 * string key, "pin". Parsing loops over the object's names, decodes a matching value with the
 * Moshi string adapter, discards unknown keys, and checks for the pin only after the object ends.
 * Serializing writes that one key.
 */
class AlsaRioVerifyProfilePinRequestDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AlsaRioVerifyProfilePinRequestDto>() {
    /**
     * selectName maps "pin" to 0 and any unlisted name to -1.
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
     * Capacity 54 matches the output: 21 characters of prefix, 32 of class name and 1 parenthesis.
     */
    override fun toString(): String =
        buildString(54) {
            append("GeneratedJsonAdapter(").append("AlsaRioVerifyProfilePinRequestDto").append(')')
        }

    override fun fromJson(reader: JsonReader): AlsaRioVerifyProfilePinRequestDto {
        var pin0: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null value throws at once. If pin appears twice, the later value replaces the
                // earlier one.
                0 ->
                    pin0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pin", "pin", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without pin throws here, after endObject has consumed it.
        return AlsaRioVerifyProfilePinRequestDto(
            pin = pin0 ?: throw Util.missingProperty("pin", "pin", reader),
        )
    }

    /**
     * A null DTO throws, so a nullable value needs this adapter wrapped with nullSafe() before
     * writing.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: AlsaRioVerifyProfilePinRequestDto?,
    ): Unit =
        (value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values."))
            .let { value__ ->
                writer.beginObject()
                writer.name("pin")
                stringAdapter.toJson(writer, value__.pin)
                writer.endObject()
            }
}
