/*
 * Reads and writes AlsaRioClientNewsItemDto as a JSON object, sending each key by its index in a
 * fixed option table to a Long, String, nullable String or Boolean Moshi adapter. The keys id,
 * category and title must appear with non-null values. The four defaulted properties are tracked
 * in a presence bit mask. When every optional key is present, the primary constructor is called
 * directly. Otherwise the default-argument constructor, found by reflection and cached in
 * constructorRef, receives the mask so that Kotlin fills in the defaults.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AlsaRioClientNewsItemDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AlsaRioClientNewsItemDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "category",
            "title",
            "body",
            "published_at",
            "image_url",
            "is_read",
        )

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "category")

    /**
     * One nullable adapter serves body, published_at and image_url alike.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "body")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isRead")



    @Volatile
    private var constructorRef: Constructor<AlsaRioClientNewsItemDto>? = null

    override fun fromJson(reader: JsonReader): AlsaRioClientNewsItemDto {
        var id: Long? = null
        var category: String? = null
        var title: String? = null
        var body: String? = null
        var publishedAt: String? = null
        var imageUrl: String? = null
        // This starts as false rather than null because reflection cannot pass null to the
        // primitive boolean parameter when is_read is absent. In that case bit 6 stays set, so the
        // constructor ignores this value and applies its own default.
        var isRead: Boolean? = false
        // Bits 3 to 6 (0x8 to 0x40) stand for body, publishedAt, imageUrl and isRead; a set bit
        // means the key was absent.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // Required keys clear no mask bit. Their absence is caught by the null checks
                // after the loop.
                0 -> id =
                    longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> category =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "category",
                            "category",
                            reader,
                        )

                2 -> title =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)

                // An explicit JSON null still clears the bit, so the property gets null, which is
                // the same value as its default.
                3 -> {
                    body = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }

                4 -> {
                    publishedAt = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }

                // is_read accepts only true or false. A JSON null fails with unexpectedNull rather
                // than falling back to false.
                6 -> {
                    isRead =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "isRead",
                                "is_read",
                                reader,
                            )
                    mask = mask and 0x40.inv()
                }
            }
        }
        reader.endObject()
        // 0x8 + 0x10 + 0x20 + 0x40 = 120, and -1 - 120 = -121, so this value means all four
        // optional keys were read.
        return if (mask == -121) {
            // isRead cannot be null here, because this branch is only reached after the is_read
            // branch ran, and that branch either assigns a non-null value or throws.
            AlsaRioClientNewsItemDto(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                category =
                    category
                        ?: throw Util.missingProperty("category", "category", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                body = body,
                publishedAt = publishedAt,
                imageUrl = imageUrl,
                isRead = isRead!!,
            )
        } else {
            // Example: JSON with only id, category and title leaves the mask at -1, so all four
            // optional parameters take their defaults (null, null, null, false).
            var ref = constructorRef
            if (ref == null) {
                // This parameter list must mirror the data class order, with primitive long and
                // boolean, followed by the Int mask and the marker class.
                @Suppress("UNCHECKED_CAST")
                val ctor =
                    (AlsaRioClientNewsItemDto::class.java).getDeclaredConstructor(
                        Long::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Boolean::class.javaPrimitiveType,
                        java.lang.Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                constructorRef = ctor
                ref = ctor
            }
            // Required properties are still checked on this path, so a missing id, category or
            // title throws missingProperty whichever constructor is used.
            ref.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                category ?: throw Util.missingProperty("category", "category", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                body,
                publishedAt,
                imageUrl,
                isRead,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AlsaRioClientNewsItemDto?) {
        // Writing requires a non-null value; wrap the adapter with nullSafe() to emit JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All seven keys are written in declaration order, and null optional values go through
        // nullableStringAdapter.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("category")
        stringAdapter.toJson(writer, value_.category)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("body")
        nullableStringAdapter.toJson(writer, value_.body)
        writer.name("published_at")
        nullableStringAdapter.toJson(writer, value_.publishedAt)
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("is_read")
        booleanAdapter.toJson(writer, value_.isRead)
        writer.endObject()
    }

    /**
     * The capacity of 45 matches the length of the appended text.
     */
    override fun toString(): String = buildString(45) { append("GeneratedJsonAdapter(AlsaRioClientNewsItemDto)") }
}
