/*
 * Reads and writes the device registration request as a JSON object keyed device_id, device_name
 * and mac_address. fromJson collects values into locals in one pass and clears a mask bit when
 * mac_address appears, then builds the DTO only after endObject. toJson writes the three keys in a
 * fixed order. The two child adapters and a cached constructor are the only state shared between
 * calls.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AlsaRioDeviceRegistrationRequestDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AlsaRioDeviceRegistrationRequestDto>() {
    /**
     * Key order defines the indices selectName returns below, so reordering these strings requires
     * renumbering the when branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "device_id",
            "device_name",
            "mac_address",
        )

    /**
     * Shared by device_id and device_name; it yields null for a JSON null, which fromJson turns
     * into an error for these required fields.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "deviceId",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "macAddress",
        )

    /**
     * Filled on first use of the mask path and reused after that; volatile so other threads see
     * the stored constructor, at worst looking it up again themselves.
     */
    @Volatile
    private var constructorRef: Constructor<AlsaRioDeviceRegistrationRequestDto>? = null

    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(AlsaRioDeviceRegistrationRequestDto)")
    }

    override fun fromJson(
        reader: JsonReader,
    ): AlsaRioDeviceRegistrationRequestDto? {
        var deviceId: String? = null
        var deviceName: String? = null
        var macAddress: String? = null
        // A cleared bit marks a defaulted parameter that was present in the JSON
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys land on -1 and are skipped together with their values, so extra fields
            // in the JSON are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> deviceId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("deviceId", "device_id", reader)

                1 -> deviceName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("deviceName", "device_name", reader)

                2 -> {
                    macAddress = nullableStringAdapter.fromJson(reader)
                    // Bit 2 belongs to macAddress, the third constructor parameter; a JSON null
                    // still counts as present and clears the bit.
                    mask = mask and 0xFFFFFFFB.toInt()
                }
            }
        }

        reader.endObject()
        // Example: with all three keys the mask is 0xFFFFFFFB and the plain constructor runs;
        // without mac_address it stays -1 and the else branch lets the mask select the default.
        if (mask == 0xFFFFFFFB.toInt()) {
            return AlsaRioDeviceRegistrationRequestDto(
                deviceId = deviceId ?: throw Util.missingProperty("deviceId", "device_id", reader),
                deviceName = deviceName ?: throw Util.missingProperty("deviceName", "device_name", reader),
                macAddress = macAddress,
            )
        } else {
            val localConstructor = constructorRef ?:
                AlsaRioDeviceRegistrationRequestDto::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            return localConstructor.newInstance(
                deviceId ?: throw Util.missingProperty("deviceId", "device_id", reader),
                deviceName ?: throw Util.missingProperty("deviceName", "device_name", reader),
                macAddress,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: AlsaRioDeviceRegistrationRequestDto?,
    ) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("device_id")
        stringAdapter.toJson(writer, value.deviceId)
        writer.name("device_name")
        stringAdapter.toJson(writer, value.deviceName)
        writer.name("mac_address")
        // Written even when null; whether the pair appears in the output depends on the writer's
        // serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.macAddress)
        writer.endObject()
    }
}
