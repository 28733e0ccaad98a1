/*
 * Converts AlsaRioUnregisterPushTokenRequestDto to and from JSON with Moshi. Since token has no
 * default, no bitmask or reflective constructor is needed: fromJson collects the value, skips
 * unknown keys, and builds the DTO directly, while toJson writes the single token key.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AlsaRioUnregisterPushTokenRequestDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AlsaRioUnregisterPushTokenRequestDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "token",
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "token")

    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("AlsaRioUnregisterPushTokenRequestDto").append(')')
    }

    override fun fromJson(reader: JsonReader): AlsaRioUnregisterPushTokenRequestDto {
        var token: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails here with unexpectedNull; a repeated key keeps the
                // last value.
                0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token",
                        "token", reader)
            }
        }
        reader.endObject()
        // A missing token key surfaces as missingProperty, distinct from the null case above.
        return AlsaRioUnregisterPushTokenRequestDto(
            token = token ?: throw Util.missingProperty("token", "token", reader),
        )
    }

    /**
     * A null DTO throws rather than emitting JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: AlsaRioUnregisterPushTokenRequestDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.endObject()
    }
}
