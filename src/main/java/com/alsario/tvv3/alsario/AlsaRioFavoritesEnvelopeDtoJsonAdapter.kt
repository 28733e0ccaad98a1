/*
 * Converts favorites replies between JSON and AlsaRioFavoritesEnvelopeDto and hands the payload to
 * the adapter for AlsaRioFavoritesResponseDto. fromJson reads success, data and error in any order,
 * skips other keys and tracks which keys appeared in a bit mask. A complete object uses the
 * primary constructor, and otherwise a reflected defaults-aware constructor cached in
 * constructorRef fills the gaps. toJson emits the same three keys.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class AlsaRioFavoritesEnvelopeDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AlsaRioFavoritesEnvelopeDto>() {

    /**
     * Each name's index is both the value selectName returns and the mask bit it clears: success
     * is 0, data is 1 and error is 2.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("success", "data", "error")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "success")

    private val nullableAlsaRioFavoritesResponseDtoAdapter: JsonAdapter<AlsaRioFavoritesResponseDto?> =
        moshi.adapter(
            AlsaRioFavoritesResponseDto::class.java,
            emptySet(),
            "data",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "error")

    // Cached synthetic constructor used when some fields fall back to their defaults.
    @Volatile
    private var constructorRef: Constructor<AlsaRioFavoritesEnvelopeDto>? = null

    override fun toString(): String =
        buildString(48) {
            append("GeneratedJsonAdapter(").append("AlsaRioFavoritesEnvelopeDto").append(')')
        }

    override fun fromJson(reader: JsonReader): AlsaRioFavoritesEnvelopeDto {
        var success: Boolean? = false
        var data: AlsaRioFavoritesResponseDto? = null
        var error: String? = null

        reader.beginObject()
        // Each bit cleared marks a constructor parameter that was present in the JSON.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping both the name and the value drops an unknown key without disturbing
                    // the reader's position.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A literal null for success throws because the field has no nullable form,
                    // while omitting the key yields false.
                    success = booleanAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "success",
                            "success",
                            reader,
                        )
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    // Null is accepted for data and error and still marks the key as present.
                    data = nullableAlsaRioFavoritesResponseDtoAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    error = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }

        reader.endObject()

        // Example: {"success":true,"data":{},"error":null} clears all three low bits, which gives
        // 0xfffffff8 and the direct call. Dropping "error" leaves mask at 0xfffffffc and routes to
        // the reflective constructor, which sets error to its null default.
        return if (mask == 0xfffffff8.toInt()) {
            AlsaRioFavoritesEnvelopeDto(
                success = success as Boolean,
                data = data,
                error = error,
            )
        } else {
            // The constructor lookup is done once and reused, and a race between first calls can
            // only repeat it.
            val localConstructor: Constructor<AlsaRioFavoritesEnvelopeDto> =
                this.constructorRef ?: AlsaRioFavoritesEnvelopeDto::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType,
                    AlsaRioFavoritesResponseDto::class.java,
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

    override fun toJson(writer: JsonWriter, value_: AlsaRioFavoritesEnvelopeDto?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()

        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)
        // Names are written unconditionally, and a null data or error value is emitted or omitted
        // according to the writer's serializeNulls setting.
        writer.name("data")
        nullableAlsaRioFavoritesResponseDtoAdapter.toJson(writer, value_.data)

        writer.name("error")
        nullableStringAdapter.toJson(writer, value_.error)

        writer.endObject()
    }
}
