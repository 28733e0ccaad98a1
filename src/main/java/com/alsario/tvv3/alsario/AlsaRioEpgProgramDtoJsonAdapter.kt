/*
 * Reads and writes one EPG programme entry as a JSON object with Moshi, mapping the keys
 * channel_id, title, description, start, end and category onto AlsaRioEpgProgramDto. fromJson
 * matches each key by its index in options, keeps the values in locals, and records in a bit mask
 * which optional keys appeared. When both optional keys were read it calls the ordinary
 * constructor. Otherwise it passes the mask to the Kotlin defaults constructor, which is found by
 * reflection once and cached in constructorRef. toJson writes all six keys in one fixed order.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AlsaRioEpgProgramDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AlsaRioEpgProgramDto>() {

    /**
     * The order of these names fixes the index that selectName returns, so the branches in
     * fromJson must follow it: 0 is channel_id and 5 is category.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "channel_id",
        "title",
        "description",
        "start",
        "end",
        "category",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "channelId",
    )

    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "description",
    )

    @Volatile
    private var constructorRef: Constructor<AlsaRioEpgProgramDto>? = null

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("AlsaRioEpgProgramDto").append(')')
    }

    override fun fromJson(reader: JsonReader): AlsaRioEpgProgramDto {
        reader.beginObject()
        var channelId: String? = null
        var title: String? = null
        var description: String? = null
        var start: String? = null
        var end: String? = null
        var category: String? = null
        // A cleared bit marks an optional parameter that was present in the JSON
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A required key whose value is an explicit JSON null fails here, while a key that
                // never appears fails later as a missing property.
                0 -> channelId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("channelId", "channel_id", reader)
                1 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    // Clears bit 2, the position of description among the constructor parameters;
                    // an explicit null still counts as present, so it overrides the default.
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> start = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("start", "start", reader)
                4 -> end = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("end", "end", reader)
                5 -> {
                    category = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                -1 -> {
                    // selectName returns -1 for a name not in options; the name and its whole
                    // value are skipped, so unknown keys never cause an error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Clearing bits 2 and 5 from -1 gives -1 - 4 - 32 = -37, so this branch runs only when
        // both optional keys were read and no default is needed.
        if (mask == -37) {
            return AlsaRioEpgProgramDto(
                channelId = channelId ?: throw Util.missingProperty("channelId", "channel_id", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                description = description,
                start = start ?: throw Util.missingProperty("start", "start", reader),
                end = end ?: throw Util.missingProperty("end", "end", reader),
                category = category,
            )
        }

        // Example: JSON with description but no category gives mask -1 and not 4 = -5, so bit 5
        // stays set and the defaults constructor uses category's default while keeping the
        // description that was read.
        var localConstructor = constructorRef
        if (localConstructor == null) {
            localConstructor = AlsaRioEpgProgramDto::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            )
            constructorRef = localConstructor
        }

        // The final null fills the DEFAULT_CONSTRUCTOR_MARKER parameter, and the required fields
        // still throw missingProperty if their keys were absent.
        return localConstructor.newInstance(
            channelId ?: throw Util.missingProperty("channelId", "channel_id", reader),
            title ?: throw Util.missingProperty("title", "title", reader),
            description,
            start ?: throw Util.missingProperty("start", "start", reader),
            end ?: throw Util.missingProperty("end", "end", reader),
            category,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: AlsaRioEpgProgramDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in this order every time, whichever of them were present when the
        // object was read.
        writer.beginObject()
        writer.name("channel_id")
        stringAdapter.toJson(writer, value_.channelId)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("start")
        stringAdapter.toJson(writer, value_.start)
        writer.name("end")
        stringAdapter.toJson(writer, value_.end)
        writer.name("category")
        nullableStringAdapter.toJson(writer, value_.category)
        writer.endObject()
    }

}
