/*
 * Reads and writes WireGuardProvisionRequestDto as a JSON object with two optional string keys.
 * fromJson records which keys it saw in a bitmask. It then builds the object through the plain
 * constructor when both keys were present. Otherwise it uses Kotlin's defaults constructor, found
 * by reflection and cached in constructorRef, so absent keys take their declared defaults.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.alsario.tvv3.data.local.LocalHelpers
import java.lang.reflect.Constructor

class WireGuardProvisionRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<WireGuardProvisionRequestDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "public_key",
        "session_token",
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "publicKey")

    @Volatile
    private var constructorRef: Constructor<WireGuardProvisionRequestDto>? = null

    override fun toString(): String =
        LocalHelpers.withCapacity(50, "GeneratedJsonAdapter(WireGuardProvisionRequestDto)")

    override fun fromJson(reader: JsonReader): WireGuardProvisionRequestDto {
        reader.beginObject()
        var publicKey: String? = null
        var sessionToken: String? = null
        // The mask starts with every bit set. Bit 0 is cleared for public_key and bit 1 for
        // session_token, so a set bit marks a parameter that still needs its default.
        var mask: Int = 0.inv()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    publicKey = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    sessionToken = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means both low bits were cleared, so both keys appeared. With only public_key
        // present, the mask stays 0xfffffffe and the reflective path runs.
        if (mask == 0xfffffffc.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return WireGuardProvisionRequestDto(
                publicKey = publicKey,
                sessionToken = sessionToken,
            )
        }
        val localConstructor: Constructor<WireGuardProvisionRequestDto> =
            this.constructorRef
                ?: WireGuardProvisionRequestDto::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
        // The trailing null fills the DefaultConstructorMarker slot. Set bits in mask make the
        // constructor use a parameter's default instead of the value passed.
        return localConstructor.newInstance(publicKey, sessionToken, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: WireGuardProvisionRequestDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("public_key")
        nullableStringAdapter.toJson(writer, value.publicKey)
        writer.name("session_token")
        nullableStringAdapter.toJson(writer, value.sessionToken)
        writer.endObject()
    }
}
