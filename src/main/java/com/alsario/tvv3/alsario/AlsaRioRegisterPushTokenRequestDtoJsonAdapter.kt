/*
 * Reads and writes AlsaRioRegisterPushTokenRequestDto JSON with Moshi. token and platform are
 * required non-null strings: a JSON null for either throws as soon as it is read, and a missing
 * key throws after the object has been closed. device_id and app_version are optional and tracked
 * in a mask. When both optional keys appear, the primary constructor is called; otherwise a cached
 * defaults constructor receives the mask so the absent ones take their defaults. Unknown keys are
 * skipped.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.alsario.tvv3.data.local.LocalHelpers
import java.lang.reflect.Constructor

class AlsaRioRegisterPushTokenRequestDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AlsaRioRegisterPushTokenRequestDto>() {
    /**
     * The position of each name is the branch number in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("token", "platform", "device_id", "app_version")
    /**
     * This adapter is used only for the required fields, so fromJson treats a null result as an
     * error.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "token")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "deviceId")

    @Volatile
    private var constructorRef: Constructor<AlsaRioRegisterPushTokenRequestDto>? = null

    override fun toString(): String = LocalHelpers.withCapacity(55, "GeneratedJsonAdapter(AlsaRioRegisterPushTokenRequestDto)")

    override fun fromJson(reader: JsonReader): AlsaRioRegisterPushTokenRequestDto {
        reader.beginObject()
        var token: String? = null
        var platform: String? = null
        var deviceId: String? = null
        var appVersion: String? = null
        // Cleared bits mark optional properties that were read from the JSON.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A null value fails here, while a missing key is caught only after endObject.
                0 -> token =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "token",
                        "token",
                        reader,
                    )
                1 -> platform =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "platform",
                        "platform",
                        reader,
                    )
                2 -> {
                    deviceId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    appVersion = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()
        // -13 is -1 with bits 4 and 8 cleared, so both optional keys were present. Example:
        // without device_id the mask is -5 and the defaults constructor is used.
        if (mask == -13) {
            return AlsaRioRegisterPushTokenRequestDto(
                token = token ?: throw Util.missingProperty("token", "token", reader),
                platform = platform ?: throw Util.missingProperty("platform", "platform", reader),
                deviceId = deviceId,
                appVersion = appVersion,
            )
        }
        val constructor: Constructor<AlsaRioRegisterPushTokenRequestDto> =
            this.constructorRef ?: AlsaRioRegisterPushTokenRequestDto::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).apply {
                this@AlsaRioRegisterPushTokenRequestDtoJsonAdapter.constructorRef = this
            }
        // The required-field checks run before the reflective call, so a missing token or platform
        // throws here too. Set bits in the mask make deviceId or appVersion take their defaults.
        return constructor.newInstance(
            token ?: throw Util.missingProperty("token", "token", reader),
            platform ?: throw Util.missingProperty("platform", "platform", reader),
            deviceId,
            appVersion,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: AlsaRioRegisterPushTokenRequestDto?) {
        // A null DTO cannot be written by this adapter.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.name("platform")
        stringAdapter.toJson(writer, value_.platform)
        writer.name("device_id")
        nullableStringAdapter.toJson(writer, value_.deviceId)
        writer.name("app_version")
        nullableStringAdapter.toJson(writer, value_.appVersion)
        writer.endObject()
    }
}
