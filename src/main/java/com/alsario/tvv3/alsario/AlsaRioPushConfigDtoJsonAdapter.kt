/*
 * Converts push configuration JSON objects to and from AlsaRioPushConfigDto with Moshi. fromJson
 * reads the six known keys in any order, skips unknown keys, and clears one bit in a mask for each
 * key it sees. If all six keys appear, it calls the primary constructor. Otherwise it looks up the
 * Kotlin defaults constructor by reflection once, caches it, and passes the mask so the class's
 * own defaults fill the absent properties. toJson always writes the six keys in one fixed order.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.alsario.tvv3.data.local.LocalHelpers
import java.lang.reflect.Constructor

class AlsaRioPushConfigDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AlsaRioPushConfigDto>() {
    /**
     * The index of each name here is the number that selectName returns, so it must match the when
     * branches in fromJson; reordering names would send keys to the wrong variables.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "enabled",
            "project_id",
            "sender_id",
            "api_key",
            "android_app_id",
            "ios_app_id",
        )
    /**
     * This uses the primitive boolean type, so a JSON null read through it gives null, and
     * fromJson rejects that.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "enabled")
    /**
     * All five string properties share this adapter; a JSON null is kept as a Kotlin null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "projectId")

    /**
     * Volatile lets a constructor found on one thread be seen by others; two threads may each look
     * it up on first use, and whichever is written last is kept.
     */
    @Volatile
    private var constructorRef: Constructor<AlsaRioPushConfigDto>? = null

    override fun toString(): String = LocalHelpers.withCapacity(41, "GeneratedJsonAdapter(AlsaRioPushConfigDto)")

    override fun fromJson(reader: JsonReader): AlsaRioPushConfigDto {
        // This false is only a placeholder: if the key never appears, bit 0 stays set and the
        // constructor's default is used instead.
        var enabled = false
        reader.beginObject()
        var projectId: String? = null
        var senderId: String? = null
        var apiKey: String? = null
        var androidAppId: String? = null
        var iosAppId: String? = null
        // Each cleared bit marks a property that was read from the JSON.
        var mask = -1
        // A repeated key overwrites the earlier value; its bit is already clear.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for enabled throws a data exception naming the property and JSON
                    // key.
                    enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled", "enabled", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    projectId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    senderId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    apiKey = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    androidAppId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    iosAppId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // All six properties present: no defaults needed.
        if (mask == -64) {
            // Example: -1 with its low six bits cleared is 0xFFFFFFC0, which is -64; if ios_app_id
            // is missing, bit 0x20 stays set, the mask is -32, and the reflective path runs.
            return AlsaRioPushConfigDto(
                enabled,
                projectId,
                senderId,
                apiKey,
                androidAppId,
                iosAppId,
            )
        }
        // Otherwise use the synthetic defaults constructor with the remaining mask.
        val constructor: Constructor<AlsaRioPushConfigDto> =
            this.constructorRef ?: AlsaRioPushConfigDto::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).apply {
                // Cached so later calls skip the reflective lookup.
                this@AlsaRioPushConfigDtoJsonAdapter.constructorRef = this
            }
        // The trailing null fills the marker slot. Each set bit tells the constructor to replace
        // that argument with its default, so placeholder values in those slots are discarded.
        return constructor.newInstance(enabled, projectId, senderId, apiKey, androidAppId, iosAppId, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: AlsaRioPushConfigDto?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Keys are written in this fixed order whatever order they were read in.
        writer.beginObject()
        writer.name("enabled")
        // Writes the enabled value, then the name of the next field.
        LocalHelpers.writeBooleanAndName(value_.enabled, booleanAdapter, writer, "project_id")
        nullableStringAdapter.toJson(writer, value_.projectId)
        writer.name("sender_id")
        nullableStringAdapter.toJson(writer, value_.senderId)
        writer.name("api_key")
        nullableStringAdapter.toJson(writer, value_.apiKey)
        writer.name("android_app_id")
        nullableStringAdapter.toJson(writer, value_.androidAppId)
        writer.name("ios_app_id")
        nullableStringAdapter.toJson(writer, value_.iosAppId)
        writer.endObject()
    }
}
