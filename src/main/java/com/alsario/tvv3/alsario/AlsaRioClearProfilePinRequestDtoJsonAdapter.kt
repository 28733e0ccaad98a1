/*
 * Maps the clear-profile-PIN request to and from JSON with the single optional key current_pin.
 * While fromJson reads, it clears a bit in mask0 when the key is seen. Afterwards it builds the
 * object either directly or through the cached defaults constructor, which applies the declared
 * default to any field that was absent. toJson writes the one key back.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AlsaRioClearProfilePinRequestDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AlsaRioClearProfilePinRequestDto>() {
    @Volatile
    private var constructorRef: Constructor<AlsaRioClearProfilePinRequestDto>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("current_pin")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "currentPin")

    /**
     * The capacity of 53 matches the text exactly: 21 for the prefix, 31 for the type name and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(53) { append("GeneratedJsonAdapter(").append("AlsaRioClearProfilePinRequestDto").append(')') }

    override fun fromJson(reader: JsonReader): AlsaRioClearProfilePinRequestDto {
        var _reader: JsonReader = reader
        var currentPin: String? = null
        var mask0 = -1
        _reader.beginObject()
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                -1 -> {
                    _reader.skipName()
                    _reader.skipValue()
                }
                0 -> {
                    currentPin = nullableStringAdapter.fromJson(_reader)
                    // For example, -1 with bit 0 cleared gives -2, which equals 1.inv(), so the
                    // direct constructor call is taken.
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        _reader.endObject()
        // Every defaulted parameter was read, so the constructor can be called directly
        if (mask0 == 1.inv()) {
            @Suppress("UNCHECKED_CAST") val _result: AlsaRioClearProfilePinRequestDto =  AlsaRioClearProfilePinRequestDto(
                currentPin = currentPin
            )
            return _result
        }
        // Otherwise let the synthetic defaults constructor fill in the missing values
        val localConstructor: Constructor<AlsaRioClearProfilePinRequestDto> = this.constructorRef
            ?: AlsaRioClearProfilePinRequestDto::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // The values are passed positionally: the field, then mask0 (-1 here, so currentPin takes
        // its default), then null for the marker parameter.
        return localConstructor.newInstance(
            currentPin,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: AlsaRioClearProfilePinRequestDto?) {
        // A null object is rejected here instead of being written as JSON null; the nullSafe()
        // wrapper handles that case.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        var _writer: JsonWriter = writer
        _writer.beginObject()
        _writer.name("current_pin")
        // Whether a null PIN is written as null or the key is dropped depends on the writer's
        // serializeNulls setting.
        nullableStringAdapter.toJson(_writer, value_.currentPin)
        _writer.endObject()
    }
}
