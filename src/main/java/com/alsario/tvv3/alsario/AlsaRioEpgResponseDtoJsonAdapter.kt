/*
 * Reads and writes the EPG response object, whose only key, programs, holds a list. A
 * parameterized list adapter from Moshi parses that list, so each element goes through whatever
 * adapter Moshi supplies for AlsaRioEpgProgramDto. When programs is absent, fromJson falls back to
 * the defaults constructor, cached in constructorRef, so that the data class default applies.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AlsaRioEpgResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AlsaRioEpgResponseDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("programs")

    private val listOfAlsaRioEpgProgramDtoAdapter: JsonAdapter<List<AlsaRioEpgProgramDto>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, AlsaRioEpgProgramDto::class.java),
            emptySet(),
            "programs",
        )

    @Volatile
    private var constructorRef: Constructor<AlsaRioEpgResponseDto>? = null

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("AlsaRioEpgResponseDto").append(')')
    }

    override fun fromJson(reader: JsonReader): AlsaRioEpgResponseDto {
        reader.beginObject()
        var programs: List<AlsaRioEpgProgramDto>? = null
        // -2 once "programs" was read, so the default value is not needed
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null for programs throws here; only a missing key falls back to
                    // the default empty list.
                    programs = listOfAlsaRioEpgProgramDtoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("programs", "programs", reader)
                    mask = -2
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (mask == -2) {
            return AlsaRioEpgResponseDto(programs = programs as List<AlsaRioEpgProgramDto>)
        }

        // Reached only when programs was absent, as with input {}: mask stays -1, so
        // newInstance(null, -1, null) makes the constructor substitute emptyList() for programs.
        var localConstructor = constructorRef
        if (localConstructor == null) {
            localConstructor = AlsaRioEpgResponseDto::class.java.getDeclaredConstructor(
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            )
            constructorRef = localConstructor
        }

        return localConstructor.newInstance(programs, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: AlsaRioEpgResponseDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // The programs key is always written, so an empty list comes out as [] rather than being
        // left out.
        writer.name("programs")
        listOfAlsaRioEpgProgramDtoAdapter.toJson(writer, value_.programs)
        writer.endObject()
    }

}
