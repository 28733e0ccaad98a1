/*
 * Reads and writes AlsaRioBackendDeviceDto with Moshi. Every field is optional and nullable, so
 * fromJson never fails on a missing or null value and only skips unknown keys. A five-bit mask
 * records which keys appeared, and that choice decides between the direct constructor and a cached
 * reflective one that fills in defaults.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AlsaRioBackendDeviceDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AlsaRioBackendDeviceDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "device_id", "device_name", "created_at", "last_active")

    /**
     * Uses the boxed Long type so that a JSON null for id can be represented.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    /**
     * This one adapter is shared by all four string fields: device_id, device_name, created_at and
     * last_active.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "deviceId")

    @Volatile
    private var constructorRef: Constructor<AlsaRioBackendDeviceDto>? = null

    override fun toString(): String = "GeneratedJsonAdapter(" + "AlsaRioBackendDeviceDto" + ")"

    override fun fromJson(reader: JsonReader): AlsaRioBackendDeviceDto {
        var id: Long?
        var deviceId: String?
        var deviceName: String?
        var createdAt: String?
        var lastActive: String?
        var mask = -1
        // The locals start as null, so a key that never appears leaves null here, and the mask
        // then marks it as defaulted.
        id = null
        deviceId = null
        deviceName = null
        createdAt = null
        lastActive = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Both a present value and an explicit null clear bit 0, unlike the
                    // required-field adapters, which reject null.
                    id = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    deviceId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    deviceName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    createdAt = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    lastActive = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is -1 with the low five bits cleared, one bit per key. If only id and
        // device_id arrive, mask is 0xfffffffc and the reflective path runs; because every default
        // in the data class is null, the result matches the direct call.
        if (mask == 0xffffffe0.toInt()) {
            // Every field was present, so the primary constructor is called directly
            @Suppress("UNCHECKED_CAST")
            return AlsaRioBackendDeviceDto(
                id = id,
                deviceId = deviceId,
                deviceName = deviceName,
                createdAt = createdAt,
                lastActive = lastActive,
            )
        } else {
            // The cached constructor takes the five fields, an int mask and a
            // DefaultConstructorMarker; the marker argument is always passed as null.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?: AlsaRioBackendDeviceDto::class.java.getDeclaredConstructor(
                Long::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
            // Arguments must follow the declared parameter order exactly, since the reflective
            // call is not checked against names.
            return localConstructor.newInstance(
                id,
                deviceId,
                deviceName,
                createdAt,
                lastActive,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AlsaRioBackendDeviceDto?,
    ) {
        // Throws on a null value instead of writing JSON null.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // All five keys are written every time, null values included, in the same order as the
        // options list.
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("device_id")
        nullableStringAdapter.toJson(writer, value_.deviceId)
        writer.name("device_name")
        nullableStringAdapter.toJson(writer, value_.deviceName)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value_.createdAt)
        writer.name("last_active")
        nullableStringAdapter.toJson(writer, value_.lastActive)
        writer.endObject()
    }
}
