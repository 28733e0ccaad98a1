/*
 * Maps AlsaRioUserDevicesResponseDto to and from JSON with the keys devices and max_devices, using
 * a Moshi adapter for List<AlsaRioBackendDeviceDto> and a nullable boxed Int adapter. fromJson
 * tracks in a bitmask which of the two defaulted fields appeared. If both did, it calls the
 * constructor directly. Otherwise it uses a cached reflective constructor that takes the mask, so
 * absent fields get their declared defaults. toJson always writes both keys.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AlsaRioUserDevicesResponseDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AlsaRioUserDevicesResponseDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("devices", "max_devices")

    /**
     * Types.newParameterizedType builds the List<AlsaRioBackendDeviceDto> type, so Moshi supplies a
     * list adapter that knows the element type.
     */
    private val listOfAlsaRioBackendDeviceDtoAdapter:
            JsonAdapter<List<AlsaRioBackendDeviceDto>> = moshi.adapter(
                Types.newParameterizedType(
                    List::class.java,
                    AlsaRioBackendDeviceDto::class.java,
                ),
                emptySet(),
                "devices",
            )

    /**
     * Uses the boxed Integer type, so a JSON null becomes a null maxDevices instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "maxDevices",
    )

    @Volatile
    private var constructorRef: Constructor<AlsaRioUserDevicesResponseDto>? = null

    override fun toString(): String =
        buildString(50) {
            append("GeneratedJsonAdapter(").append("AlsaRioUserDevicesResponseDto").append(')')
        }

    override fun fromJson(reader: JsonReader): AlsaRioUserDevicesResponseDto {
        var devices: List<AlsaRioBackendDeviceDto>? = null
        var maxDevices: Int? = null
        // A cleared bit marks a defaulted parameter that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    devices = listOfAlsaRioBackendDeviceDtoAdapter.fromJson(reader)
                    // devices may be left out but not set to null: an explicit null throws, while
                    // a missing key leaves bit 1 set so the default applies.
                    if (devices == null) {
                        throw Util.unexpectedNull("devices", "devices", reader)
                    }
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    maxDevices = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 1 and 2 cleared, so both keys were read; devices is then non-null,
        // because bit 1 is cleared only after its null check.
        if (mask0 == -4) {
            return AlsaRioUserDevicesResponseDto(
                devices = devices as List<AlsaRioBackendDeviceDto>,
                maxDevices = maxDevices,
            )
        } else {
            // Example: JSON with only max_devices gives mask0 of -2, so bit 1 stays set and the
            // constructor replaces the null devices argument with its empty-list default.
            val localConstructor: Constructor<AlsaRioUserDevicesResponseDto>? =
                this.constructorRef
            val constructor: Constructor<AlsaRioUserDevicesResponseDto>
            constructor = if (localConstructor == null) {
                // The lookup matches List, Integer, the int mask and the marker type; the result
                // is cached in constructorRef for later calls.
                val newConstructor = AlsaRioUserDevicesResponseDto::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                this.constructorRef = newConstructor
                newConstructor
            } else {
                localConstructor
            }
            return constructor.newInstance(
                devices,
                maxDevices,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AlsaRioUserDevicesResponseDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("devices")
        listOfAlsaRioBackendDeviceDtoAdapter.toJson(writer, value_.devices)
        writer.name("max_devices")
        nullableIntAdapter.toJson(writer, value_.maxDevices)
        writer.endObject()
    }
}
