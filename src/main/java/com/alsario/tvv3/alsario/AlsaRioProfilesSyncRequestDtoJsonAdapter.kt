/*
 * Converts AlsaRioProfilesSyncRequestDto to and from a JSON object whose only kept key is profiles.
 * Both directions hand the array to a list adapter that Moshi builds from the element type. Each
 * entry is therefore read and written by whichever adapter Moshi resolves for
 * AlsaRioSyncedProfileDto.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AlsaRioProfilesSyncRequestDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AlsaRioProfilesSyncRequestDto>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("profiles")

    /**
     * Types.newParameterizedType keeps the element type, which List::class.java alone would lose
     * to erasure.
     */
    private val listOfAlsaRioSyncedProfileDtoAdapter:
            JsonAdapter<List<AlsaRioSyncedProfileDto>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                AlsaRioSyncedProfileDto::class.java
            ),
            emptySet(),
            "profiles"
        )

    override fun fromJson(reader: JsonReader): AlsaRioProfilesSyncRequestDto {
        var profiles: List<AlsaRioSyncedProfileDto>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null array throws immediately, while an empty array is accepted
                    // as an empty list.
                    profiles = listOfAlsaRioSyncedProfileDtoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("profiles", "profiles", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // This throws only when the profiles key never appeared in the object.
        return AlsaRioProfilesSyncRequestDto(
            profiles ?: throw Util.missingProperty("profiles", "profiles", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AlsaRioProfilesSyncRequestDto?
    ) {
        // Null input throws; the adapter must be wrapped with nullSafe() to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("profiles")
        listOfAlsaRioSyncedProfileDtoAdapter.toJson(writer, value_.profiles)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(AlsaRioProfilesSyncRequestDto)"
}
