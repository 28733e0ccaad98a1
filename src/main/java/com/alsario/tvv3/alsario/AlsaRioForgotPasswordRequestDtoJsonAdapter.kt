/*
 * Moshi adapter for the single-field forgot-password request. fromJson accepts only an object with
 * a non-null email and skips any other keys, while toJson writes the email back under the name
 * email. No mask or reflective constructor is needed because the one field has no default.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AlsaRioForgotPasswordRequestDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AlsaRioForgotPasswordRequestDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("email")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "email"
    )

    override fun fromJson(reader: JsonReader): AlsaRioForgotPasswordRequestDto {
        var email: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here, separately from an absent key, which is
                    // caught after the loop.
                    email = stringAdapter.fromJson(reader)
                    if (email == null) {
                        throw Util.unexpectedNull(
                            "email",
                            "email",
                            reader
                        )
                    }
                }

                -1 -> {
                    // Unknown names and their values are skipped so reading continues with the
                    // next property.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Reached when the object never contained email; this case raises missingProperty rather
        // than unexpectedNull.
        if (email == null) {
            throw Util.missingProperty(
                "email",
                "email",
                reader
            )
        }

        return AlsaRioForgotPasswordRequestDto(
            email = email
        )
    }

    override fun toJson(writer: JsonWriter, value_: AlsaRioForgotPasswordRequestDto?) {
        // Null input must be handled by wrapping the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.endObject()
    }

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(")
        append("AlsaRioForgotPasswordRequestDto")
        append(')')
    }
}
