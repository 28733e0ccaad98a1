/*
 * Converts the device removal request to and from a JSON object with Moshi. Required strings go
 * through stringAdapter and optional ones through nullableStringAdapter, both obtained from the
 * Moshi instance given to the constructor. fromJson collects values by key in any order and skips
 * unknown keys, then builds the request. toJson always writes all four keys.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "ClassName", "REDUNDANT_PROJECTION", "RedundantExplicitType",
    "LocalVariableName")
class AlsaRioSelfRemoveDeviceRequestDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AlsaRioSelfRemoveDeviceRequestDto>() {
    /**
     * selectName returns these positions as indices, so 0 to 3 must stay aligned with the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("internal_device_id",
            "mac_address", "pin", "link_code")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "internalDeviceId")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "macAddress")

    /**
     * 54 is exactly the length of the built text.
     */
    override fun toString(): String = buildString(54) {
            append("GeneratedJsonAdapter(").append("AlsaRioSelfRemoveDeviceRequestDto").append(')')
        }

    override fun fromJson(reader: JsonReader): AlsaRioSelfRemoveDeviceRequestDto {
        var internalDeviceId: String? = null
        var macAddress: String? = null
        var pin: String? = null
        var linkCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> internalDeviceId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("internalDeviceId", "internal_device_id", reader)
                // Optional fields accept an explicit JSON null, and they stay null when their key
                // is absent.
                1 -> macAddress = nullableStringAdapter.fromJson(reader)
                2 -> pin = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("pin", "pin", reader)
                3 -> linkCode = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing internal_device_id or pin throws with both the property name and the JSON
        // name. For example, {"pin":"1"} fails on internalDeviceId.
        return AlsaRioSelfRemoveDeviceRequestDto(
            internalDeviceId = internalDeviceId ?: throw Util.missingProperty("internalDeviceId",
                    "internal_device_id", reader),
            macAddress = macAddress,
            pin = pin ?: throw Util.missingProperty("pin", "pin", reader),
            linkCode = linkCode
        )
    }

    override fun toJson(writer: JsonWriter, value: AlsaRioSelfRemoveDeviceRequestDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("internal_device_id")
        stringAdapter.toJson(writer, value.internalDeviceId)
        writer.name("mac_address")
        // A null optional value goes to the nullable adapter, so the writer's serializeNulls
        // setting decides whether the key is written as null or dropped.
        nullableStringAdapter.toJson(writer, value.macAddress)
        writer.name("pin")
        stringAdapter.toJson(writer, value.pin)
        writer.name("link_code")
        nullableStringAdapter.toJson(writer, value.linkCode)
        writer.endObject()
    }
}
