/*
 * Converts between JSON objects and AlsaRioHeroBannerItemDto with Moshi. Reading walks the object's
 * keys and matches each one against a fixed option table. It decodes each value with one of four
 * shared adapters and records in a bitmask which optional keys appeared. That mask then picks
 * between the plain constructor and Kotlin's defaults constructor, which is looked up once by
 * reflection and cached. Writing emits every property under its JSON name in the same order.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for [AlsaRioHeroBannerItemDto].
 */
class AlsaRioHeroBannerItemDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<AlsaRioHeroBannerItemDto>() {

    @Volatile
    private var constructorRef: Constructor<AlsaRioHeroBannerItemDto>? = null

    /**
     * Key order fixes the index that selectName returns, so it must match the when branches in
     * fromJson: id is 0 and is_free is 11. A key not in this list yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "kind", "title", "subtitle", "image_url",
        "button_text", "destination", "destination_type",
        "destination_id", "destination_url", "premium_locked", "is_free"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "subtitle")
    /**
     * Requests the boxed Long type because destinationId is nullable.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "destinationId")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "premiumLocked")

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("AlsaRioHeroBannerItemDto").append(')')
    }

    override fun fromJson(reader: JsonReader): AlsaRioHeroBannerItemDto? {
        // Each local starts empty and is overwritten when its key is read, so for a duplicated key
        // the last value wins.
        var id: String? = null
        var kind: String? = null
        var title: String? = null
        var subtitle: String? = null
        var imageUrl: String? = null
        var buttonText: String? = null
        var destination: String? = null
        var destinationType: String? = null
        var destinationId: Long? = null
        var destinationUrl: String? = null
        // The flags start at false so that a missing key still passes a valid primitive value to
        // the defaults constructor.
        var premiumLocked: Boolean? = false
        var isFree: Boolean? = false
        // One bit per defaulted parameter; a cleared bit means the value was read.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The three required strings throw at once on an explicit JSON null. If the key is
                // absent entirely, the check after the object is closed throws instead.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> kind = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("kind", "kind", reader)
                2 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                // Each optional key clears its own bit, here bit 3, whether or not the decoded
                // value is null. An explicit null is therefore kept rather than replaced by a
                // default.
                3 -> {
                    subtitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    buttonText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    destination = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    destinationType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    destinationId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    destinationUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    premiumLocked = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("premiumLocked", "premium_locked", reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    isFree = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isFree", "is_free", reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                -1 -> {
                    // Unknown keys are dropped together with their values, so the reader stays
                    // aligned on the next name.
                    reader.skipName(); reader.skipValue()
                }
            }
        }
        // Consumes the closing brace; the required-field checks run only after the whole object
        // has been read.
        reader.endObject()

        // All defaulted parameters were present: call the primary constructor directly.
        if (mask0 == -4089) {
            // -4089 is -1 with bits 3 through 11 cleared (-1 - 4088), which means all nine
            // optional keys were seen. Bits 0 to 2, which belong to the required fields, are never
            // cleared.
            return AlsaRioHeroBannerItemDto(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                kind = kind ?: throw Util.missingProperty("kind", "kind", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                subtitle = subtitle,
                imageUrl = imageUrl,
                buttonText = buttonText,
                destination = destination,
                destinationType = destinationType,
                destinationId = destinationId,
                destinationUrl = destinationUrl,
                premiumLocked = premiumLocked ?: false,
                isFree = isFree ?: false,
            )
        }

        // Otherwise use the synthetic defaults constructor so missing values take their defaults.
        val localConstructor: Constructor<AlsaRioHeroBannerItemDto> = this.constructorRef
            ?: AlsaRioHeroBannerItemDto::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                Long::class.javaObjectType, String::class.java,
                Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

        // Set bits in mask0 tell the constructor which parameters take their declared defaults.
        // For example, if only is_free is missing, bit 11 stays set, mask0 is -4089 + 2048 =
        // -2041, and isFree takes its default. The trailing null fills the marker parameter.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            kind ?: throw Util.missingProperty("kind", "kind", reader),
            title ?: throw Util.missingProperty("title", "title", reader),
            subtitle,
            imageUrl,
            buttonText,
            destination,
            destinationType,
            destinationId,
            destinationUrl,
            premiumLocked,
            isFree,
            mask0,
            null
        )
    }

    /**
     * Writes every property in the same order as the option table, so the output keys are the ones
     * fromJson reads.
     */
    override fun toJson(writer: JsonWriter, value_: AlsaRioHeroBannerItemDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id"); stringAdapter.toJson(writer, value_.id)
        writer.name("kind"); stringAdapter.toJson(writer, value_.kind)
        writer.name("title"); stringAdapter.toJson(writer, value_.title)
        writer.name("subtitle"); nullableStringAdapter.toJson(writer, value_.subtitle)
        writer.name("image_url"); nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("button_text"); nullableStringAdapter.toJson(writer, value_.buttonText)
        writer.name("destination"); nullableStringAdapter.toJson(writer, value_.destination)
        writer.name("destination_type"); nullableStringAdapter.toJson(writer, value_.destinationType)
        writer.name("destination_id"); nullableLongAdapter.toJson(writer, value_.destinationId)
        writer.name("destination_url"); nullableStringAdapter.toJson(writer, value_.destinationUrl)
        writer.name("premium_locked"); booleanAdapter.toJson(writer, value_.premiumLocked)
        writer.name("is_free"); booleanAdapter.toJson(writer, value_.isFree)
        writer.endObject()
    }
}
