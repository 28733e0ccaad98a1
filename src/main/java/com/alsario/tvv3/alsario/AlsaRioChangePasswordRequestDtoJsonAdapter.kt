/*
 * Converts a password-change request to and from a JSON object with the keys current_password and
 * new_password. fromJson reads the object in one pass and matches each key by its index in
 * options. Both values go through the single shared string adapter, and unknown keys are skipped.
 * The object is built only after endObject, and both fields are mandatory. toJson always writes
 * the two keys in this order.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AlsaRioChangePasswordRequestDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AlsaRioChangePasswordRequestDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("current_password", "new_password")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "currentPassword")

    /**
     * The capacity of 52 is the exact length: 21 for the prefix, 30 for the type name and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(52) { append("GeneratedJsonAdapter(").append("AlsaRioChangePasswordRequestDto").append(')') }

    override fun fromJson(reader: JsonReader): AlsaRioChangePasswordRequestDto {
        var _reader: JsonReader = reader
        var currentPassword: String? = null
        var newPassword: String? = null
        _reader.beginObject()
        while (_reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for a key that is not listed. A
            // repeated key overwrites the value read earlier.
            when (_reader.selectName(options)) {
                -1 -> {
                    _reader.skipName()
                    _reader.skipValue()
                }
                // A JSON null fails here and names both the property and the key, before any
                // missing-field check runs.
                0 -> currentPassword = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("currentPassword", "current_password", _reader)
                1 -> newPassword = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("newPassword", "new_password", _reader)
            }
        }
        _reader.endObject()
        // The arguments are checked in order, so when both keys are absent the error names
        // current_password.
        @Suppress("UNCHECKED_CAST") val _result: AlsaRioChangePasswordRequestDto =  AlsaRioChangePasswordRequestDto(
            currentPassword = currentPassword ?: throw Util.missingProperty("currentPassword", "current_password", _reader),
            newPassword = newPassword ?: throw Util.missingProperty("newPassword", "new_password", _reader)
        )
        return _result
    }

    override fun toJson(writer: JsonWriter, value_: AlsaRioChangePasswordRequestDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        var _writer: JsonWriter = writer
        _writer.beginObject()
        _writer.name("current_password")
        stringAdapter.toJson(_writer, value_.currentPassword)
        _writer.name("new_password")
        stringAdapter.toJson(_writer, value_.newPassword)
        _writer.endObject()
    }
}
