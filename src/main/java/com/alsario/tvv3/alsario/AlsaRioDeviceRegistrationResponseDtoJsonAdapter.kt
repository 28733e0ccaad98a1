/*
 * Reads and writes the device registration response, mapping success, message, token and
 * expires_in. fromJson matches keys by index, stores each value in a local and clears one mask bit
 * per key seen. After endObject, a mask with all four bits cleared allows the plain constructor;
 * otherwise a cached reflective constructor receives the mask, so absent properties take their
 * defaults. toJson always emits all four keys.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AlsaRioDeviceRegistrationResponseDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AlsaRioDeviceRegistrationResponseDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "success",
            "message",
            "token",
            "expires_in",
        )

    /**
     * Primitive Boolean adapter; a JSON null for success is rejected below even though the
     * property has a default.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType,
            emptySet(),
            "success",
        )

    /**
     * Serves both message and token.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "message",
        )

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType,
            emptySet(),
            "expiresIn",
        )

    /**
     * Looked up once and reused; volatile makes the stored value visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<AlsaRioDeviceRegistrationResponseDto>? = null

    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(AlsaRioDeviceRegistrationResponseDto)")
    }

    override fun fromJson(
        reader: JsonReader,
    ): AlsaRioDeviceRegistrationResponseDto? {
        // Starts as false, not null, because the mask path passes it to a primitive boolean
        // parameter, where a null would fail when the constructor is invoked reflectively.
        var success: Boolean? = false
        var message: String? = null
        var token: String? = null
        var expiresIn: Long? = null
        // A cleared bit marks a defaulted parameter that was present in the JSON
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    success = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("success", "success", reader)
                    // Bits 0 to 3 follow the constructor order success, message, token, expiresIn.
                    mask = mask and 0xFFFFFFFE.toInt()
                }

                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }

                2 -> {
                    token = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }

                3 -> {
                    expiresIn = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }
            }
        }

        reader.endObject()
        // Example: {"success":true,"token":"t"} clears bits 0 and 2, giving 0xFFFFFFFA, so the
        // else branch runs and message and expiresIn keep their defaults.
        if (mask == 0xFFFFFFF0.toInt()) {
            // The cast holds because bit 0 is cleared only after a non-null read.
            return AlsaRioDeviceRegistrationResponseDto(
                success = success as Boolean,
                message = message,
                token = token,
                expiresIn = expiresIn,
            )
        } else {
            val localConstructor = constructorRef ?:
                AlsaRioDeviceRegistrationResponseDto::class.java
                    .getDeclaredConstructor(
                        Boolean::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        Long::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { constructorRef = it }
            // Set mask bits tell the constructor which arguments to replace with defaults, so the
            // locals for absent keys are ignored; the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                success,
                message,
                token,
                expiresIn,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: AlsaRioDeviceRegistrationResponseDto?,
    ) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value.success)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.name("token")
        nullableStringAdapter.toJson(writer, value.token)
        writer.name("expires_in")
        nullableLongAdapter.toJson(writer, value.expiresIn)
        writer.endObject()
    }
}
