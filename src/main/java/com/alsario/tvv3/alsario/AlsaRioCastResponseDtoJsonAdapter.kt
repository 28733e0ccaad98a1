/*
 * Reads and writes AlsaRioCastResponseDto as a JSON object through Moshi. fromJson walks the keys,
 * sends success to a Boolean adapter and cast to a list adapter that resolves an adapter for each
 * AlsaRioCastMemberDto element, then builds the response. toJson writes both keys in that same
 * order.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.alsario.tvv3.data.local.LocalHelpers
import wd.EmptyAnnotations

class AlsaRioCastResponseDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AlsaRioCastResponseDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("success", "cast")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, EmptyAnnotations, "success")

    private val nullableListOfAlsaRioCastMemberDtoAdapter: JsonAdapter<List<AlsaRioCastMemberDto>?> =
        moshi.adapter(Types.newParameterizedType(
            List::class.java, AlsaRioCastMemberDto::class.java), EmptyAnnotations, "cast")

    public override fun toString(): String =
        LocalHelpers.withCapacity(43, "GeneratedJsonAdapter(AlsaRioCastResponseDto)")

    public override fun fromJson(reader: JsonReader): AlsaRioCastResponseDto {
        // Starting at false means a body without success yields false, matching the data class
        // default; the !! below cannot fail, since only non-null values are ever assigned.
        var success: Boolean? = false
        var cast: List<AlsaRioCastMemberDto>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null for success throws instead of falling back to false.
                    success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
                        "success", reader)
                }
                // A null or absent cast both leave the list null; a present array is decoded
                // element by element.
                1 -> cast = nullableListOfAlsaRioCastMemberDtoAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return AlsaRioCastResponseDto(
            success = success!!,
            cast = cast
        )
    }

    public override fun toJson(writer: JsonWriter, value_: AlsaRioCastResponseDto?) {
        // Null input throws; wrap the adapter in nullSafe to allow writing null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)

        writer.name("cast")
        nullableListOfAlsaRioCastMemberDtoAdapter.toJson(writer, value_.cast)

        writer.endObject()
    }
}
