/*
 * Reads and writes the clear-adult-PIN request as a JSON object with one optional key,
 * current_pin. fromJson uses a bitmask to record whether that key appeared. If it did, the
 * constructor is called directly; if not, Kotlin's defaults constructor is called so the declared
 * default applies. That reflective constructor is looked up once and then kept in constructorRef.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AlsaRioClearAdultPinRequestDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AlsaRioClearAdultPinRequestDto>() {
    /**
     * Volatile, so a lookup cached on one thread is seen by other threads. Two threads that race
     * here may both do the lookup, which only repeats work.
     */
    @Volatile
    private var constructorRef: Constructor<AlsaRioClearAdultPinRequestDto>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("current_pin")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "currentPin")

    override fun toString(): String = buildString(51) { append("GeneratedJsonAdapter(").append("AlsaRioClearAdultPinRequestDto").append(')') }

    override fun fromJson(reader: JsonReader): AlsaRioClearAdultPinRequestDto {
        var _reader: JsonReader = reader
        var currentPin: String? = null
        // Starts with every bit set, which means each defaulted parameter still needs its default;
        // bit 0 stands for currentPin.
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
                    // An explicit JSON null also clears the bit, so the key counts as present and
                    // keeps its null.
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        _reader.endObject()
        // Every defaulted parameter was read, so the constructor can be called directly
        if (mask0 == 1.inv()) {
            @Suppress("UNCHECKED_CAST") val _result: AlsaRioClearAdultPinRequestDto =  AlsaRioClearAdultPinRequestDto(
                currentPin = currentPin
            )
            return _result
        }
        // Otherwise let the synthetic defaults constructor fill in the missing values
        val localConstructor: Constructor<AlsaRioClearAdultPinRequestDto> = this.constructorRef
            ?: AlsaRioClearAdultPinRequestDto::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // Reached only with mask0 still at -1. Bit 0 being set tells the constructor to use
        // currentPin's default, and the trailing null fills the marker parameter.
        return localConstructor.newInstance(
            currentPin,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: AlsaRioClearAdultPinRequestDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        var _writer: JsonWriter = writer
        _writer.beginObject()
        _writer.name("current_pin")
        nullableStringAdapter.toJson(_writer, value_.currentPin)
        _writer.endObject()
    }
}
