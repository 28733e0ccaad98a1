/*
 * Converts AlsaRioSetProfilePinRequestDto to and from a JSON object with the keys "pin" and
 * "current_pin", using a Moshi String adapter for each value. Reading fills local variables key by
 * key and uses a bit mask to record whether "current_pin" appeared. It then builds the object with
 * the ordinary constructor, or, when that key was absent, with a constructor found by reflection
 * that takes the mask. Writing emits both keys in a fixed order.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AlsaRioSetProfilePinRequestDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AlsaRioSetProfilePinRequestDto>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("pin", "current_pin")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "pin")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "currentPin")

    @Volatile
    private var constructorRef: Constructor<AlsaRioSetProfilePinRequestDto>? = null

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("AlsaRioSetProfilePinRequestDto").append(')')
    }

    override fun fromJson(reader: JsonReader): AlsaRioSetProfilePinRequestDto {
        var pin: String? = null
        var currentPin: String? = null
        // Starts with every bit set. Bit 1 (value 2) stands for currentPin and is cleared once
        // "current_pin" is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped along with their values, and a repeated key overwrites the
            // earlier value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    pin = this.stringAdapter.fromJson(reader)
                    // An explicit null for "pin" fails here, while a missing "pin" fails only
                    // after the whole object has been read.
                    if (pin == null) {
                        throw Util.unexpectedNull(
                            "pin", "pin", reader
                        )
                    }
                }

                1 -> {
                    currentPin = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -3
                }
            }
        }
        reader.endObject()
        // Example: {"pin":"1234","current_pin":null} gives -1 and -3 = -3, so the plain
        // constructor is used with currentPin null. {"pin":"1234"} leaves -1, so control falls
        // through to the reflective path.
        if (mask0 == -3) {
            return AlsaRioSetProfilePinRequestDto(
                pin = pin ?: throw Util.missingProperty(
                    "pin", "pin", reader
                ),
                currentPin = currentPin,
            )
        }
        // The reflective lookup runs once, and its result is kept in the volatile field for later
        // calls.
        var currentCtor = this.constructorRef
        if (currentCtor == null) {
            currentCtor = AlsaRioSetProfilePinRequestDto::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = currentCtor
        }
        // The mask and the trailing null fill the constructor's extra parameters, so the DTO
        // itself supplies currentPin when the key was absent.
        val instance = currentCtor.newInstance(
            pin ?: throw Util.missingProperty(
                "pin", "pin", reader
            ),
            currentPin,
            mask0,
            null
        )
        return instance
    }

    override fun toJson(`writer`: JsonWriter, value_: AlsaRioSetProfilePinRequestDto?) {
        // Null cannot be written directly, so callers must wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pin")
        this.stringAdapter.toJson(writer, value_.pin)
        writer.name("current_pin")
        this.nullableStringAdapter.toJson(writer, value_.currentPin)
        writer.endObject()
    }
}
