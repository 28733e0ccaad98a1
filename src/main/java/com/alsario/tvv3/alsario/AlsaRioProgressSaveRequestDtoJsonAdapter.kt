/*
 * Converts AlsaRioProgressSaveRequestDto to and from a JSON object with five keys, using Moshi
 * adapters looked up once per adapter instance. fromJson matches each key by its index in options
 * and rejects explicit nulls for the three required Long fields. It also keeps a bitmask of which
 * of contentType and episodeId were present. When both were present it calls the primary
 * constructor directly; otherwise it calls a cached reflective constructor that takes the mask, so
 * absent properties get their declared defaults. toJson writes all five keys in a fixed order,
 * passing nulls to the nullable adapters.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AlsaRioProgressSaveRequestDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AlsaRioProgressSaveRequestDto>() {
    /**
     * Key order fixes the indices that the when branches in fromJson match: 0 is contentId and 4
     * is durationSeconds.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "contentId",
            "contentType",
            "episodeId",
            "positionSeconds",
            "durationSeconds",
        )

    /**
     * One adapter serves contentId, positionSeconds and durationSeconds, since they share the same
     * type and have no qualifiers.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "contentId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "contentType")

    /**
     * Uses the boxed Long type to match the nullable episodeId, unlike the primitive type used for
     * the required fields.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "episodeId")

    @Volatile
    private var constructorRef: Constructor<AlsaRioProgressSaveRequestDto>? = null

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(")
        append("AlsaRioProgressSaveRequestDto")
        append(')')
    }

    override fun fromJson(reader: JsonReader): AlsaRioProgressSaveRequestDto {
        reader.beginObject()

        var contentId: Long? = null
        var contentType: String? = null
        var episodeId: Long? = null
        var positionSeconds: Long? = null
        var durationSeconds: Long? = null
        // Each optional property read clears its bit; -7 means all defaulted properties were present.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    contentId = longAdapter.fromJson(reader)
                    // An explicit JSON null is rejected here, while a key that is missing entirely
                    // is only caught after the loop.
                    if (contentId == null) {
                        throw Util.unexpectedNull("contentId", "contentId", reader)
                    }
                }

                1 -> {
                    contentType = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 1 marks contentType as supplied even when its value is null, so
                    // an explicit null replaces the default.
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    episodeId = nullableLongAdapter.fromJson(reader)
                    // Clearing bit 2 marks episodeId as supplied, again even for a null value.
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    positionSeconds = longAdapter.fromJson(reader)
                    if (positionSeconds == null) {
                        throw Util.unexpectedNull(
                            "positionSeconds",
                            "positionSeconds",
                            reader,
                        )
                    }
                }

                4 -> {
                    durationSeconds = longAdapter.fromJson(reader)
                    if (durationSeconds == null) {
                        throw Util.unexpectedNull(
                            "durationSeconds",
                            "durationSeconds",
                            reader,
                        )
                    }
                }
            }
        }

        reader.endObject()

        if (mask == 0xfffffff9.toInt()) {
            // Required keys have no mask bit, so they are checked by their locals, which stay null
            // when the key was absent.
            if (contentId == null) {
                throw Util.missingProperty("contentId", "contentId", reader)
            }
            if (positionSeconds == null) {
                throw Util.missingProperty("positionSeconds", "positionSeconds", reader)
            }
            if (durationSeconds == null) {
                throw Util.missingProperty("durationSeconds", "durationSeconds", reader)
            }

            return AlsaRioProgressSaveRequestDto(
                contentId = contentId,
                contentType = contentType,
                episodeId = episodeId,
                positionSeconds = positionSeconds,
                durationSeconds = durationSeconds,
            )
        }

        // Reached when a defaulted key was absent. For example, if only contentType was given,
        // mask is -3 with bit 2 still set, which tells the constructor to use episodeId's default.
        // The parameter list must mirror the primary constructor, followed by the Int mask and the
        // marker type.
        val constructor =
            constructorRef
                ?: AlsaRioProgressSaveRequestDto::class.java
                    .getDeclaredConstructor(
                        Long::class.javaPrimitiveType,
                        String::class.java,
                        Long::class.javaObjectType,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { constructorRef = it }

        // The trailing null fills the marker parameter, and the required fields are still checked
        // before the call.
        return constructor.newInstance(
            contentId ?: throw Util.missingProperty("contentId", "contentId", reader),
            contentType,
            episodeId,
            positionSeconds ?: throw Util.missingProperty(
                "positionSeconds",
                "positionSeconds",
                reader,
            ),
            durationSeconds ?: throw Util.missingProperty(
                "durationSeconds",
                "durationSeconds",
                reader,
            ),
            mask,
            null,
        )
    }

    /**
     * Writes every key, so the output can be read back by fromJson without relying on any
     * defaults.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: AlsaRioProgressSaveRequestDto?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("contentId")
        longAdapter.toJson(writer, value_.contentId)
        writer.name("contentType")

        nullableStringAdapter.toJson(writer, value_.contentType)

        writer.name("episodeId")
        nullableLongAdapter.toJson(writer, value_.episodeId)

        writer.name("positionSeconds")
        longAdapter.toJson(writer, value_.positionSeconds)
        writer.name("durationSeconds")

        longAdapter.toJson(writer, value_.durationSeconds)

        writer.endObject()
    }
}
