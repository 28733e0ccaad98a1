/*
 * Converts AlsaRioClientIncidentRequestDto to and from a JSON object by matching keys against a
 * fixed option table and handing each value to a per-type Moshi adapter. While reading, a bit mask
 * records which defaulted keys were present. If all of them were present, the primary constructor
 * is called. Otherwise Kotlin's synthetic default-argument constructor is used; it is found by
 * reflection once and then cached. Writing emits the three keys in a fixed order.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AlsaRioClientIncidentRequestDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AlsaRioClientIncidentRequestDto>() {
    /**
     * The index of each name here (0, 1, 2) must match the branches of the when in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("incident_type", "device_id", "details")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "incidentType")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "deviceId")

    /**
     * Values decode through Moshi's Any adapter, so nested objects become maps, arrays become
     * lists and numbers become Double.
     */
    private val nullableMapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>?> =
        moshi.adapter(
            Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
            emptySet(),
            "details",
        )



    @Volatile
    private var constructorRef: Constructor<AlsaRioClientIncidentRequestDto>? = null

    override fun fromJson(reader: JsonReader): AlsaRioClientIncidentRequestDto {
        var incidentType: String? = null
        var deviceId: String? = null
        var details: Map<String, Any?>? = null
        // Bit i stays set while parameter i is absent. Starting at -1 sets every bit, meaning
        // every default applies.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields never make
                    // parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null for the required incident_type fails here. An absent key fails
                // later, through missingProperty.
                0 -> incidentType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "incidentType",
                        "incident_type",
                        reader,
                    )

                1 -> {
                    deviceId = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 1 records that device_id was given, even with a null value, so
                    // the explicit value is used instead of the default.
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    details = nullableMapOfStringNullableAnyAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0x2 and 0x4 from -1 gives -7, which means both optional keys were present,
        // so no defaults are needed and the primary constructor applies.
        return if (mask == -7) {
            AlsaRioClientIncidentRequestDto(
                incidentType
                    ?: throw Util.missingProperty(
                        "incidentType",
                        "incident_type",
                        reader,
                    ),
                deviceId,
                details,
            )
        } else {
            // The synthetic constructor takes the mask as its Int argument and uses the default
            // for each set bit. For example, if only incident_type is present the mask stays -1,
            // so deviceId and details take their null defaults.
            var ref = constructorRef
            if (ref == null) {
                @Suppress("UNCHECKED_CAST")
                val ctor =
                    (AlsaRioClientIncidentRequestDto::class.java).getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        Map::class.java,
                        java.lang.Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                constructorRef = ctor
                ref = ctor
            }
            // The trailing null fills the DefaultConstructorMarker parameter.
            ref.newInstance(
                incidentType
                    ?: throw Util.missingProperty(
                        "incidentType",
                        "incident_type",
                        reader,
                    ),
                deviceId,
                details,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AlsaRioClientIncidentRequestDto?) {
        // A null value is rejected rather than written as JSON null; wrapping the adapter with
        // nullSafe() handles that case.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("incident_type")
        stringAdapter.toJson(writer, value_.incidentType)
        writer.name("device_id")
        nullableStringAdapter.toJson(writer, value_.deviceId)
        writer.name("details")
        nullableMapOfStringNullableAnyAdapter.toJson(writer, value_.details)
        writer.endObject()
    }

    /**
     * The capacity of 52 is exactly the length of the appended text.
     */
    override fun toString(): String = buildString(52) { append("GeneratedJsonAdapter(AlsaRioClientIncidentRequestDto)") }
}
