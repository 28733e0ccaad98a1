/*
 * Converts AlsaRioDeviceLinkRequestDto to and from JSON with Moshi. fromJson reads keys in any
 * order into locals and clears one mask bit for each optional key it meets. After the object ends,
 * it calls the primary constructor if all four optional keys appeared, or else the cached
 * default-arguments constructor, so absent keys get their Kotlin defaults. toJson writes all six
 * keys in declaration order.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AlsaRioDeviceLinkRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AlsaRioDeviceLinkRequestDto>() {

    /**
     * The index in this list is what selectName returns. It must match the when branches and the
     * mask bits below, where index n uses bit n.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "internal_device_id", "device_name", "device_type", "app_variant", "link_code", "pin"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "internalDeviceId")

    /**
     * Shared by link_code and pin, the only fields here that accept a JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "linkCode")

    /**
     * Set on the first read that needs defaults and reused afterwards; volatile so other threads
     * see the cached value.
     */
    @Volatile
    private var constructorRef: Constructor<AlsaRioDeviceLinkRequestDto>? = null

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(AlsaRioDeviceLinkRequestDto)")
    }

    override fun fromJson(reader: JsonReader): AlsaRioDeviceLinkRequestDto {
        reader.beginObject()
        // A bit stays set for every optional parameter that was not present in the JSON.
        var mask0 = -1
        var internalDeviceId: String? = null
        var deviceName: String? = null
        var deviceType: String? = null
        var appVariant: String? = null
        var linkCode: String? = null
        var pin: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields do not
                    // stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> internalDeviceId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("internalDeviceId", "internal_device_id", reader)
                1 -> deviceName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("deviceName", "device_name", reader)
                // An explicit null for device_type is rejected rather than replaced by "tv",
                // because only an absent key leaves bit 2 set.
                2 -> {
                    deviceType = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("deviceType", "device_type", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    appVariant = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("appVariant", "app_variant", reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    linkCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    pin = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // Bits 2 to 5 sum to 60, so -61 means all four optional keys were read. The casts then
        // hold, because those branches assign only non-null values.
        if (mask0 == -61) {
            return AlsaRioDeviceLinkRequestDto(
                internalDeviceId ?: throw Util.missingProperty("internalDeviceId", "internal_device_id", reader),
                deviceName ?: throw Util.missingProperty("deviceName", "device_name", reader),
                deviceType as String,
                appVariant as String,
                linkCode,
                pin
            )
        }
        // Defaults are needed, so the synthetic default-arguments constructor is used.
        val constructor = this.constructorRef
            ?: AlsaRioDeviceLinkRequestDto::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Bits still set in the mask pick the defaults. If only device_type is absent, bits 3 to 5
        // are cleared, giving mask -57, and the constructor fills in "tv" while passing the other
        // values through. The final null is the marker argument. Absent required keys throw
        // missingProperty before the call.
        return constructor.newInstance(
            internalDeviceId ?: throw Util.missingProperty("internalDeviceId", "internal_device_id", reader),
            deviceName ?: throw Util.missingProperty("deviceName", "device_name", reader),
            deviceType,
            appVariant,
            linkCode,
            pin,
            mask0,
            null
        )
    }

    /**
     * Writing never omits a key: a null link_code or pin is written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: AlsaRioDeviceLinkRequestDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("internal_device_id")
        stringAdapter.toJson(writer, value_.internalDeviceId)
        writer.name("device_name")
        stringAdapter.toJson(writer, value_.deviceName)
        writer.name("device_type")
        stringAdapter.toJson(writer, value_.deviceType)
        writer.name("app_variant")
        stringAdapter.toJson(writer, value_.appVariant)
        writer.name("link_code")
        nullableStringAdapter.toJson(writer, value_.linkCode)
        writer.name("pin")
        nullableStringAdapter.toJson(writer, value_.pin)
        writer.endObject()
    }
}
