/*
 * Reads and writes AlsaRioAvatarsResponseDto with Moshi. The items list is parsed by a list adapter
 * that Moshi resolves for AlsaRioAvatarDto elements. fromJson clears one mask bit per key it finds.
 * When either key is missing, it builds the object through a cached reflective constructor so the
 * data class defaults apply.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class AlsaRioAvatarsResponseDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AlsaRioAvatarsResponseDto>() {
    /**
     * The positions here (success 0, items 1) are the when branch numbers in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("success", "items")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "success")

    /**
     * Built from a parameterized List<AlsaRioAvatarDto> type, so each element goes through whatever
     * adapter Moshi provides for AlsaRioAvatarDto.
     */
    private val listOfAlsaRioAvatarDtoAdapter: JsonAdapter<List<AlsaRioAvatarDto>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, AlsaRioAvatarDto::class.java),
            emptySet(),
            "items",
        )

    @Volatile
    private var constructorRef: Constructor<AlsaRioAvatarsResponseDto>? = null

    override fun toString(): String = "GeneratedJsonAdapter(" + "AlsaRioAvatarsResponseDto" + ")"

    override fun fromJson(reader: JsonReader): AlsaRioAvatarsResponseDto {
        var success: Boolean = false
        var items: List<AlsaRioAvatarDto>? = null
        // Bit 0 tracks success and bit 1 tracks items; a bit is still set when its key was absent.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // JSON null for success or items is rejected outright, since neither field is
                    // nullable.
                    success = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("success", "success", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    items = listOfAlsaRioAvatarDtoAdapter.fromJson(reader) ?: throw unexpectedNull("items", "items", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc has only bits 0 and 1 cleared, so both keys were read and items is non-null,
        // which makes the cast valid. With only success present, mask is 0xfffffffe and the else
        // path gives items its emptyList default.
        if (mask == 0xfffffffc.toInt()) {
            // All required fields must be non-null
            @Suppress("UNCHECKED_CAST")
            return AlsaRioAvatarsResponseDto(
                success = success,
                items = items as List<AlsaRioAvatarDto>,
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?: AlsaRioAvatarsResponseDto::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
            // items may still be null here, but its set mask bit tells the constructor to use the
            // default in its place.
            return localConstructor.newInstance(
                success,
                items,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AlsaRioAvatarsResponseDto?,
    ) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)
        writer.name("items")
        // The items list is always written in full, and an empty list comes out as an empty JSON
        // array.
        listOfAlsaRioAvatarDtoAdapter.toJson(writer, value_.items)
        writer.endObject()
    }
}
