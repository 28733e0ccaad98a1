/*
 * Decodes and encodes AlsaRioFeaturedChannelDto with Moshi. fromJson walks the object once, matches
 * keys against an options table and decodes each value with a per-type adapter, rejecting JSON
 * null for every non-nullable field. The required fields id, media_content_id and title are
 * tracked only by being non-null. Each of the five defaultable fields clears a bit in a mask.
 * After the object closes, the mask decides between the plain constructor and a cached reflective
 * constructor that fills in defaults. toJson writes all eight keys in the same order.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AlsaRioFeaturedChannelDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AlsaRioFeaturedChannelDto>() {

    /**
     * Position in this list is the index selectName returns, and it must match the when branches
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "media_content_id",
        "title",
        "image_url",
        "channel_number",
        "sort_order",
        "premium_locked",
        "is_free"
    )

    /**
     * This primitive long adapter is shared by id and media_content_id; the boxed Long adapter
     * further down serves the nullable channel number.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "imageUrl")
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "channelNumber")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "sortOrder")
    /**
     * Shared by premium_locked and is_free.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "premiumLocked")

    @Volatile
    private var constructorRef: Constructor<AlsaRioFeaturedChannelDto>? = null

    override fun fromJson(reader: JsonReader): AlsaRioFeaturedChannelDto {
        var id: Long? = null
        var mediaContentId: Long? = null
        var title: String? = null
        var imageUrl: String? = null
        var channelNumber: Long? = null
        // These starting values are placeholders. On the defaults path their still-set mask bits
        // make the constructor ignore them, and the plain path runs only after each was
        // overwritten from JSON.
        var sortOrder = 0
        var premiumLocked = false
        var isFree = false

        // A cleared bit marks a defaultable parameter read from JSON
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A required field clears no mask bit; its presence is checked later by
                    // testing for null, and an explicit JSON null fails right here with
                    // unexpectedNull.
                    id = longAdapter.fromJson(reader)
                    if (id == null) {
                        val e: JsonDataException = Util.unexpectedNull("id", "id", reader)
                        throw e
                    }
                }

                1 -> {
                    mediaContentId = longAdapter.fromJson(reader)
                    if (mediaContentId == null) {
                        val e: JsonDataException = Util.unexpectedNull(
                            "mediaContentId",
                            "media_content_id",
                            reader
                        )
                        throw e
                    }
                }

                2 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        val e: JsonDataException = Util.unexpectedNull(
                            "title",
                            "title",
                            reader
                        )
                        throw e
                    }
                }

                3 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    // Bits follow constructor parameter positions. image_url is the fourth
                    // parameter, so -9 clears bit 3; channel_number clears bit 4 with -17, and
                    // sort_order, premium_locked and is_free clear bits 5, 6 and 7.
                    mask = mask and -9
                }

                4 -> {
                    // This adapter is boxed, so a JSON null is kept as null and still counts as
                    // read, which overrides the default.
                    channelNumber = nullableLongAdapter.fromJson(reader)
                    mask = mask and -17
                }

                5 -> {
                    // For primitive fields, a JSON null raises an error instead of falling back to
                    // the default.
                    sortOrder = intAdapter.fromJson(reader) ?: run {
                        val e: JsonDataException = Util.unexpectedNull(
                            "sortOrder",
                            "sort_order",
                            reader
                        )
                        throw e
                    }
                    mask = mask and -33
                }

                6 -> {
                    premiumLocked = booleanAdapter.fromJson(reader) ?: run {
                        val e: JsonDataException = Util.unexpectedNull(
                            "premiumLocked",
                            "premium_locked",
                            reader
                        )
                        throw e
                    }
                    mask = mask and -65
                }

                7 -> {
                    isFree = booleanAdapter.fromJson(reader) ?: run {
                        val e: JsonDataException = Util.unexpectedNull(
                            "isFree",
                            "is_free",
                            reader
                        )
                        throw e
                    }
                    mask = mask and -129
                }

                -1 -> {
                    // Unmatched keys are skipped together with their values so the loop can
                    // continue with the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -249 is -1 with bits 3 to 7 cleared (8+16+32+64+128 = 248), meaning all five defaultable
        // keys appeared, so the plain constructor can take every value explicitly.
        if (mask == -249) {
            // Required fields never touch the mask, so even when every optional key is present, a
            // missing id, media_content_id or title is reported here as missingProperty.
            if (id == null) {
                val e: JsonDataException = Util.missingProperty("id", "id", reader)
                throw e
            }
            if (mediaContentId == null) {
                val e: JsonDataException = Util.missingProperty(
                    "mediaContentId",
                    "media_content_id",
                    reader
                )
                throw e
            }
            if (title == null) {
                val e: JsonDataException = Util.missingProperty(
                    "title",
                    "title",
                    reader
                )
                throw e
            }

            return AlsaRioFeaturedChannelDto(
                id = id,
                mediaContentId = mediaContentId,
                title = title,
                imageUrl = imageUrl,
                channelNumber = channelNumber,
                sortOrder = sortOrder,
                premiumLocked = premiumLocked,
                isFree = isFree
            )
        } else {
            // The parameter types mirror the primary constructor, followed by the int mask and the
            // marker slot; the boxed Long matches the nullable channelNumber.
            val localConstructor = this.constructorRef
                ?: AlsaRioFeaturedChannelDto::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Long::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }

            // Example: JSON with only id, media_content_id and title leaves the mask at -1, so
            // imageUrl, channelNumber, sortOrder, premiumLocked and isFree all take their declared
            // defaults. Required values are checked while the arguments are evaluated, so a
            // missing one throws before any instance is created.
            return localConstructor.newInstance(
                id ?: run {
                    val e: JsonDataException = Util.missingProperty("id", "id", reader)
                    throw e
                },
                mediaContentId ?: run {
                    val e: JsonDataException = Util.missingProperty(
                        "mediaContentId",
                        "media_content_id",
                        reader
                    )
                    throw e
                },
                title ?: run {
                    val e: JsonDataException = Util.missingProperty(
                        "title",
                        "title",
                        reader
                    )
                    throw e
                },
                imageUrl,
                channelNumber,
                sortOrder,
                premiumLocked,
                isFree,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AlsaRioFeaturedChannelDto?) {
        // A null value is refused here; nullSafe() is the wrapper that handles null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("media_content_id")
        longAdapter.toJson(writer, value_.mediaContentId)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("channel_number")
        // Nullable values go through nullable adapters, so a null image or channel number is
        // handed on instead of throwing.
        nullableLongAdapter.toJson(writer, value_.channelNumber)
        writer.name("sort_order")
        intAdapter.toJson(writer, value_.sortOrder)
        writer.name("premium_locked")
        booleanAdapter.toJson(writer, value_.premiumLocked)
        writer.name("is_free")
        booleanAdapter.toJson(writer, value_.isFree)
        writer.endObject()
    }

    /**
     * 46 only sets the builder's starting capacity.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(")
        append("AlsaRioFeaturedChannelDto")
        append(')')
    }
}
