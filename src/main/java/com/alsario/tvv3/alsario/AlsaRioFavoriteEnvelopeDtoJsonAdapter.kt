/*
 * Converts favorite envelopes between JSON and AlsaRioFavoriteEnvelopeDto by matching the keys
 * success, data and error and skipping all others. fromJson records each key it finds in a bit
 * mask. If any key is missing, it builds the object through a defaults-aware constructor that is
 * looked up by reflection and cached in constructorRef. toJson writes the three fields back in a
 * fixed order.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class AlsaRioFavoriteEnvelopeDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AlsaRioFavoriteEnvelopeDto>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("success", "data", "error")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "success")

    private val nullableAlsaRioFavoriteDtoAdapter: JsonAdapter<AlsaRioFavoriteDto?> =
        moshi.adapter(
            AlsaRioFavoriteDto::class.java,
            emptySet(),
            "data",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "error")

    // Cached synthetic constructor used when some fields fall back to their defaults.
    @Volatile
    private var constructorRef: Constructor<AlsaRioFavoriteEnvelopeDto>? = null

    override fun toString(): String =
        buildString(47) {
            append("GeneratedJsonAdapter(").append("AlsaRioFavoriteEnvelopeDto").append(')')
        }

    override fun fromJson(reader: JsonReader): AlsaRioFavoriteEnvelopeDto {
        var success: Boolean? = false
        var data: AlsaRioFavoriteDto? = null
        var error: String? = null

        reader.beginObject()
        // Each bit cleared marks a constructor parameter that was present in the JSON.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unmatched key yields -1, and skipping both its name and its value leaves
                    // the reader at the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null for success fails the parse rather than falling back
                    // to the default.
                    success = booleanAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "success",
                            "success",
                            reader,
                        )
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    // A JSON null here is kept as null and still clears the bit, so the key counts
                    // as present.
                    data = nullableAlsaRioFavoriteDtoAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    error = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }

        reader.endObject()

        // When all three keys are seen, only the low three bits are cleared and mask equals
        // 0xfffffff8. Example: a body with only success gives mask 0xfffffffe, so the reflective
        // path runs and data and error take their defaults.
        return if (mask == 0xfffffff8.toInt()) {
            AlsaRioFavoriteEnvelopeDto(
                success = success as Boolean,
                data = data,
                error = error,
            )
        } else {
            // Concurrent first calls may each look up the constructor and store an equivalent one,
            // and later calls reuse the cached value.
            val localConstructor: Constructor<AlsaRioFavoriteEnvelopeDto> =
                this.constructorRef ?: AlsaRioFavoriteEnvelopeDto::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType,
                    AlsaRioFavoriteDto::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }

            localConstructor.newInstance(
                success,
                data,
                error,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AlsaRioFavoriteEnvelopeDto?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()

        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)
        // All three names are always written, and whether a null data or error appears depends on
        // the writer's serializeNulls setting.
        writer.name("data")
        nullableAlsaRioFavoriteDtoAdapter.toJson(writer, value_.data)

        writer.name("error")
        nullableStringAdapter.toJson(writer, value_.error)

        writer.endObject()
    }
}
