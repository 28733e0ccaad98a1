/*
 * Reads and writes the section response as a JSON object with Moshi. fromJson walks the object's
 * keys once, matches each against options, and hands its value to the string or list adapter held
 * in the fields. toJson writes all three keys in a fixed order. The list adapters come from the
 * Moshi instance given at construction, so list elements are encoded however that instance handles
 * their types.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "ClassName", "REDUNDANT_PROJECTION", "RedundantExplicitType", "LocalVariableName")
class AlsaRioSectionRailsResponseDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AlsaRioSectionRailsResponseDto>() {
    /**
     * The position of each name here must match the when branches in fromJson: 0 is section, 1 is
     * hero and 2 is rails.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("section", "hero", "rails")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "section")

    private val listOfAlsaRioContentItemDtoAdapter:
            JsonAdapter<List<AlsaRioContentItemDto>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, AlsaRioContentItemDto::class.java), emptySet(), "hero")

    private val listOfAlsaRioSectionRailDtoAdapter:
            JsonAdapter<List<AlsaRioSectionRailDto>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, AlsaRioSectionRailDto::class.java), emptySet(), "rails")

    /**
     * The capacity of 51 equals the length of the built text, so the builder never has to grow.
     */
    override fun toString(): String = buildString(51) {
            append("GeneratedJsonAdapter(").append("AlsaRioSectionRailsResponseDto").append(')')
        }

    override fun fromJson(reader: JsonReader): AlsaRioSectionRailsResponseDto {
        var section: String? = null
        var hero: List<AlsaRioContentItemDto>? = null
        var rails: List<AlsaRioSectionRailDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for any known key throws here instead of falling back to a
                // default. For example, "hero": null fails, while a missing hero key gives an
                // empty list.
                0 -> section = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("section", "section", reader)
                1 -> hero = listOfAlsaRioContentItemDtoAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("hero", "hero", reader)
                2 -> rails = listOfAlsaRioSectionRailDtoAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("rails", "rails", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only section is required. A missing hero or rails key becomes an empty list, matching
        // the data class defaults.
        return AlsaRioSectionRailsResponseDto(
            section = section ?: throw Util.missingProperty("section", "section", reader),
            hero = hero ?: emptyList(),
            rails = rails ?: emptyList()
        )
    }

    override fun toJson(writer: JsonWriter, value: AlsaRioSectionRailsResponseDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("section")
        stringAdapter.toJson(writer, value.section)
        writer.name("hero")
        listOfAlsaRioContentItemDtoAdapter.toJson(writer, value.hero)
        writer.name("rails")
        listOfAlsaRioSectionRailDtoAdapter.toJson(writer, value.rails)
        writer.endObject()
    }
}
