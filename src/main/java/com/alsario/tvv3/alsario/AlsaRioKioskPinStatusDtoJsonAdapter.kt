/*
 * Reads and writes AlsaRioKioskPinStatusDto as a JSON object whose only recognized key is
 * "configured", and hands the boolean value itself to an adapter obtained from Moshi. fromJson
 * collects the value while it scans the keys, then builds the DTO once the object is closed, and
 * toJson always emits the one field.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.alsario.tvv3.data.local.LocalHelpers

class AlsaRioKioskPinStatusDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AlsaRioKioskPinStatusDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("configured")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "configured")

    override fun toString(): String = LocalHelpers.withCapacity(45, "GeneratedJsonAdapter(AlsaRioKioskPinStatusDto)")

    override fun fromJson(reader: JsonReader): AlsaRioKioskPinStatusDto {
        reader.beginObject()
        var configured: Boolean? = null
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other key. For -1 the
            // name and the value are both skipped, so the reader moves on to the next key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit null is an error here, unlike an absent key: {"configured":null}
                // throws, while {} yields the default.
                0 -> configured = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("configured", "configured", reader)
            }
        }
        reader.endObject()
        // A missing "configured" falls back to the constructor's default value
        return if (configured != null) AlsaRioKioskPinStatusDto(configured = configured) else AlsaRioKioskPinStatusDto()
    }

    override fun toJson(
        writer: JsonWriter,
        value: AlsaRioKioskPinStatusDto?,
    ) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("configured").also { booleanAdapter.toJson(writer, value.configured) }
        writer.endObject()
    }
}
