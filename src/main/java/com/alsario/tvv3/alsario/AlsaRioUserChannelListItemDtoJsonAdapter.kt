/*
 * Converts AlsaRioUserChannelListItemDto to and from a JSON object with snake_case keys, using
 * Moshi's long, string and int adapters for each field. fromJson reads the object in one pass,
 * matches keys through a prebuilt options table and records in a bitmask which defaulted fields
 * appeared. When every defaulted field was present it calls the normal constructor. Otherwise it
 * calls a cached, reflectively found constructor that takes the mask, so Kotlin defaults fill in
 * the absent fields. toJson writes all four keys in a fixed order.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AlsaRioUserChannelListItemDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AlsaRioUserChannelListItemDto>() {
    /**
     * Key order here fixes the indices that selectName returns, so the when branches 0 to 3 must
     * follow the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "media_content_id",
        "title",
        "image_url",
        "sort_order",
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType,
        emptySet(),
        "mediaContentId",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "imageUrl",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "sortOrder",
    )

    @Volatile
    private var constructorRef: Constructor<AlsaRioUserChannelListItemDto>? = null

    override fun toString(): String =
        buildString(50) {
            append("GeneratedJsonAdapter(").append("AlsaRioUserChannelListItemDto").append(')')
        }

    override fun fromJson(reader: JsonReader): AlsaRioUserChannelListItemDto {
        var mediaContentId: Long? = null
        var title: String? = null
        var imageUrl: String? = null
        // Starts at 0 rather than null so the primitive int slot of the mask constructor never
        // gets null when sort_order is absent; the constructor ignores this value while bit 8 is
        // set.
        var sortOrder: Int? = 0
        // A cleared bit marks a defaulted parameter that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of a matching key in options, or -1 for any other key,
            // whose name and value are then skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    mediaContentId = longAdapter.fromJson(reader)
                    // mediaContentId and title reject an explicit JSON null here; a missing key is
                    // caught only after endObject, by missingProperty.
                    if (mediaContentId == null) {
                        throw Util.unexpectedNull("mediaContentId", "media_content_id", reader)
                    }
                }

                1 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }

                2 -> {
                    // A null image_url is accepted and still clears bit 4, so an explicit null
                    // replaces the default.
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    sortOrder = intAdapter.fromJson(reader)
                    if (sortOrder == null) {
                        throw Util.unexpectedNull("sortOrder", "sort_order", reader)
                    }
                    mask0 = mask0 and 8.inv()
                }
            }
        }
        reader.endObject()
        // -13 is -1 with bits 4 and 8 cleared, meaning both image_url and sort_order were read;
        // the cast of sortOrder holds because bit 8 is cleared only after its null check.
        if (mask0 == -13) {
            return AlsaRioUserChannelListItemDto(
                mediaContentId ?: throw Util.missingProperty("mediaContentId", "media_content_id", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                imageUrl,
                sortOrder as Int,
            )
        } else {
            // Example: JSON without image_url leaves mask0 at -9, so bit 4 stays set and the
            // constructor substitutes imageUrl's default while keeping the sortOrder that was
            // read.
            val localConstructor: Constructor<AlsaRioUserChannelListItemDto>? =
                this.constructorRef
            val constructor: Constructor<AlsaRioUserChannelListItemDto>
            constructor = if (localConstructor == null) {
                // Parameter types mirror the primary constructor, followed by one int for the mask
                // and the marker type that picks out this constructor.
                val newConstructor = AlsaRioUserChannelListItemDto::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                this.constructorRef = newConstructor
                newConstructor
            } else {
                localConstructor
            }
            // The trailing null fills the marker parameter.
            return constructor.newInstance(
                mediaContentId ?: throw Util.missingProperty("mediaContentId", "media_content_id", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                imageUrl,
                sortOrder,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AlsaRioUserChannelListItemDto?) {
        // A null value is refused; callers who need null output must wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("media_content_id")
        longAdapter.toJson(writer, value_.mediaContentId)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("sort_order")
        intAdapter.toJson(writer, value_.sortOrder)
        writer.endObject()
    }
}
