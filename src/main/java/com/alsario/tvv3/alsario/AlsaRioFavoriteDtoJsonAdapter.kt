/*
 * Converts AlsaRioFavoriteDto to and from JSON with the keys id, user_id, content_type, content_id
 * and created_at, using adapters from the Moshi instance for Long, String and nullable String
 * values. fromJson requires the first four keys and records in a bit mask whether created_at
 * appeared. When it did, the data class constructor is called directly; otherwise a cached
 * reflective constructor applies the declared null default. toJson writes all five keys in the
 * same order.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AlsaRioFavoriteDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AlsaRioFavoriteDto>() {
    /**
     * The index of each name matches a when branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "user_id", "content_type",
        "content_id", "created_at")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "contentType")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "createdAt")

    /**
     * Looked up the first time created_at is missing, then reused for later decodes.
     */
    @Volatile
    private var constructorRef: Constructor<AlsaRioFavoriteDto>? = null

    override fun fromJson(reader: JsonReader): AlsaRioFavoriteDto {
        var id: Long? = null
        var userId: Long? = null
        var contentType: String? = null
        var contentId: String? = null
        var createdAt: String? = null
        // Bit 4 belongs to createdAt, the fifth constructor parameter and the only one with a
        // default; the four required fields never touch the mask.
        var mask = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                }

                1 -> {
                    // Both an explicit null and a missing user_id stop decoding: null fails here
                    // through unexpectedNull, and absence fails after the loop through
                    // missingProperty.
                    userId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
                            "user_id", reader)
                }

                2 -> {
                    contentType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentType",
                            "content_type", reader)
                }

                3 -> {
                    contentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentId",
                            "content_id", reader)
                }

                4 -> {
                    // The bit is cleared even for an explicit null, so null is passed as a value,
                    // which is the same as the declared default.
                    createdAt = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equality with 0xffffffef means created_at was present. For
        // {"id":1,"user_id":2,"content_type":"movie","content_id":"9"} the mask stays 0xffffffff,
        // so the reflective constructor runs with bit 4 set and createdAt takes its null default.
        if (mask == 0xffffffef.toInt()) {
            return AlsaRioFavoriteDto(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
                contentType = contentType ?:
                    throw Util.missingProperty("contentType", "content_type", reader),
                contentId = contentId ?:
                    throw Util.missingProperty("contentId", "content_id", reader),
                createdAt = createdAt
            )
        }
        val localConstructor: Constructor<AlsaRioFavoriteDto> =
            this.constructorRef ?:
                AlsaRioFavoriteDto::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType, String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            userId ?: throw Util.missingProperty("userId", "user_id", reader),
            contentType ?: throw Util.missingProperty("contentType", "content_type", reader),
            contentId ?: throw Util.missingProperty("contentId", "content_id", reader),
            createdAt,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: AlsaRioFavoriteDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("user_id")
        longAdapter.toJson(writer, value_.userId)
        writer.name("content_type")
        stringAdapter.toJson(writer, value_.contentType)
        writer.name("content_id")
        stringAdapter.toJson(writer, value_.contentId)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value_.createdAt)
        writer.endObject()
    }

    /**
     * 39 is the exact length of the result: 21 for the prefix, 17 for the type name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("AlsaRioFavoriteDto").append(')')
        }
}
