/*
 * Converts AlsaRioAdEventRequestDto to and from JSON with Moshi. fromJson reads the three known
 * keys into nullable locals and skips any others. Only after the object closes does it check that
 * the two required keys were seen. toJson always writes all three keys.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AlsaRioAdEventRequestDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AlsaRioAdEventRequestDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("placement_id", "event", "app_type")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "placementId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "event")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "appType")

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("AlsaRioAdEventRequestDto").append(')')
    }

    override fun fromJson(reader: JsonReader): AlsaRioAdEventRequestDto {
        // Locals start null, so a null after the loop means the key never appeared; a later
        // duplicate key overwrites an earlier one.
        var placementId: Long? = null
        var event: String? = null
        var appType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    placementId = longAdapter.fromJson(reader)
                    // A key that is present with a JSON null value fails here with unexpectedNull,
                    // which is a different error from the missingProperty raised for an absent
                    // key.
                    if (placementId == null) {
                        throw Util.unexpectedNull("placementId", "placement_id", reader)
                    }
                }
                1 -> {
                    event = stringAdapter.fromJson(reader)
                    if (event == null) {
                        throw Util.unexpectedNull("event", "event", reader)
                    }
                }
                2 -> {
                    // app_type may be null or missing, and either way it ends up as null.
                    appType = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // For example, an object holding only event gets through the loop but throws
        // missingProperty for placement_id here.
        return AlsaRioAdEventRequestDto(
            placementId = placementId ?: throw Util.missingProperty("placementId", "placement_id", reader),
            event = event ?: throw Util.missingProperty("event", "event", reader),
            appType = appType
        )
    }

    override fun toJson(writer: JsonWriter, value_: AlsaRioAdEventRequestDto?) {
        // Only a non-null object can be written; callers that need to write null must wrap the
        // adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("placement_id")
        longAdapter.toJson(writer, value_.placementId)
        writer.name("event")
        stringAdapter.toJson(writer, value_.event)
        writer.name("app_type")
        nullableStringAdapter.toJson(writer, value_.appType)
        writer.endObject()
    }
}
