/*
 * Reads and writes AlsaRioKidsOverviewDto JSON with Moshi, handing the groups array to a list
 * adapter that parses each element as a AlsaRioKidsGroupDto. fromJson reads only the groups key and
 * skips the rest. toJson always writes groups, even when the list is empty.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AlsaRioKidsOverviewDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AlsaRioKidsOverviewDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("groups")
    private val listOfAlsaRioKidsGroupDtoAdapter: JsonAdapter<List<AlsaRioKidsGroupDto>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, AlsaRioKidsGroupDto::class.java),
        emptySet(),
        "groups",
    )

    override fun fromJson(reader: JsonReader): AlsaRioKidsOverviewDto {
        var groups: List<AlsaRioKidsGroupDto>? = null
        // Bit 0 marks groups as not yet read; reading it clears the bit, turning -1 into -2.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    groups = listOfAlsaRioKidsGroupDtoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("groups", "groups", reader)
                    mask = mask and -2
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A mask of -2 means groups was read, so the assertion holds; otherwise the list defaults
        // to empty.
        return when (mask) {
            -2 -> AlsaRioKidsOverviewDto(groups = groups!!)
            else -> AlsaRioKidsOverviewDto(groups = groups ?: emptyList())
        }
    }

    override fun toJson(writer: JsonWriter, value_: AlsaRioKidsOverviewDto?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("groups")
        listOfAlsaRioKidsGroupDtoAdapter.toJson(writer, value_.groups)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("AlsaRioKidsOverviewDto").append(')')
    }
}
