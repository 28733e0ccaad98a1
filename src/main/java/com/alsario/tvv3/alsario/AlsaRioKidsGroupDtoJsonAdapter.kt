/*
 * Reads and writes AlsaRioKidsGroupDto JSON with Moshi, passing the id to a String adapter and the
 * items array to a list adapter, both built once in the constructor. fromJson walks the object's
 * names, keeps the two known fields and skips all others. It then uses a bit mask to choose how to
 * build the result. toJson always writes both fields, even an empty items list.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AlsaRioKidsGroupDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AlsaRioKidsGroupDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "items")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val listOfAlsaRioContentItemDtoAdapter: JsonAdapter<List<AlsaRioContentItemDto>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, AlsaRioContentItemDto::class.java),
        emptySet(),
        "items",
    )

    override fun fromJson(reader: JsonReader): AlsaRioKidsGroupDto {
        var id: String? = null
        var items: List<AlsaRioContentItemDto>? = null
        // Each set bit marks a parameter with a default that has not been seen yet. Bit 1 (value
        // 2) is items; id has no bit because it has no default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here, while a missing id fails only after the
                    // loop.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    items = listOfAlsaRioContentItemDtoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("items", "items", reader)
                    // Clears bit 1, so -1 and -3 gives -3, the value the return checks for.
                    mask = mask and -3
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both branches build the same object. A mask of -3 only means items was read, so the
        // non-null assertion holds.
        return when (mask) {
            -3 -> AlsaRioKidsGroupDto(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                items = items!!,
            )
            else -> AlsaRioKidsGroupDto(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                items = items ?: emptyList(),
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AlsaRioKidsGroupDto?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("items")
        listOfAlsaRioContentItemDtoAdapter.toJson(writer, value_.items)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("AlsaRioKidsGroupDto").append(')')
    }
}
