/*
 * Converts AlsaRioCastMemberDto to and from a JSON object through Moshi. Reading matches each key
 * by index against a fixed option table and hands the value to either the required or the nullable
 * string adapter. The object is built only after the whole JSON object has been consumed. Writing
 * always emits all five keys in a fixed order.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.alsario.tvv3.data.local.LocalHelpers
import wd.EmptyAnnotations

class AlsaRioCastMemberDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AlsaRioCastMemberDto>() {
    /**
     * Index order here must match the when branches in fromJson: 0 is name and 4 is
     * profile_image_url.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name",
        "character", "imageUrl", "character_name", "profile_image_url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        EmptyAnnotations, "name")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, EmptyAnnotations, "character")

    public override fun toString(): String =
        LocalHelpers.withCapacity(41, "GeneratedJsonAdapter(AlsaRioCastMemberDto)")

    public override fun fromJson(reader: JsonReader): AlsaRioCastMemberDto {
        reader.beginObject()
        var name: String? = null
        var character: String? = null
        var imageUrl: String? = null
        var characterName: String? = null
        var profileImageUrl: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for name fails here, while an absent name fails only
                    // after the loop.
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                }
                1 -> character = nullableStringAdapter.fromJson(reader)
                2 -> imageUrl = nullableStringAdapter.fromJson(reader)
                3 -> characterName = nullableStringAdapter.fromJson(reader)
                4 -> profileImageUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A missing name throws, and optional fields never seen stay null, so {"name":"A"} yields
        // only name filled.
        return AlsaRioCastMemberDto(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            character = character,
            imageUrl = imageUrl,
            characterName = characterName,
            profileImageUrl = profileImageUrl)
    }

    public override fun toJson(writer: JsonWriter, value_: AlsaRioCastMemberDto?) {
        // Null input is rejected rather than written as JSON null; callers must wrap the adapter
        // in nullSafe for that.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("character")
        // Whether a null optional value appears as JSON null depends on the writer's
        // serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.character)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("character_name")
        nullableStringAdapter.toJson(writer, value_.characterName)
        writer.name("profile_image_url")
        nullableStringAdapter.toJson(writer, value_.profileImageUrl)
        writer.endObject()
    }
}
