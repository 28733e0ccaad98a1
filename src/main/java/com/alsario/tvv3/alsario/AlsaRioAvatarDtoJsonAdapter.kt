/*
 * Converts AlsaRioAvatarDto to and from a JSON object with snake_case keys using Moshi. fromJson
 * walks the object's keys, hands each value to the matching child adapter and records in a bit
 * mask which of sort_order and bg_color appeared. If both appeared, it calls the constructor
 * directly. Otherwise it calls a cached reflective constructor and passes the mask, so the missing
 * ones take their constructor defaults. toJson writes all six keys back in a fixed order.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class AlsaRioAvatarDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AlsaRioAvatarDto>() {
    /**
     * selectName returns a key's position in this list, and the when branches 0–5 in fromJson
     * depend on that order, so adding or reordering a name means renumbering the branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "display_name", "image_url", "category", "sort_order", "bg_color")

    /**
     * One adapter serves all four required string fields; a JSON null still comes back as null,
     * which each branch turns into an unexpectedNull error.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "sortOrder")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "bgColor")

    /**
     * Filled on the first fromJson that needs the default-applying constructor and reused
     * afterwards; concurrent first calls may each do the reflective lookup and store a result.
     */
    @Volatile
    private var constructorRef: Constructor<AlsaRioAvatarDto>? = null

    override fun toString(): String = "GeneratedJsonAdapter(" + "AlsaRioAvatarDto" + ")"

    override fun fromJson(reader: JsonReader): AlsaRioAvatarDto {
        var id: String? = null
        var displayName: String? = null
        var imageUrl: String? = null
        var category: String? = null
        var sortOrder: Int = 0
        var bgColor: String? = null
        // All bits start set; a bit is cleared only when its key is read, so a set bit means the
        // field was absent from the JSON.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are dropped along with their whole value, so extra
                    // server fields never fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A present but null id fails at once, while an absent id is reported only
                    // after the object closes.
                    id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                }
                1 -> {
                    displayName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("displayName", "display_name", reader)
                }
                2 -> {
                    imageUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull("imageUrl", "image_url", reader)
                }
                3 -> {
                    category = stringAdapter.fromJson(reader) ?: throw unexpectedNull("category", "category", reader)
                }
                4 -> {
                    sortOrder = intAdapter.fromJson(reader) ?: throw unexpectedNull("sortOrder", "sort_order", reader)
                    // Clears bit 4 (0x10), which stands for the fifth constructor parameter,
                    // sortOrder.
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    // A JSON null is accepted here and still clears bit 5 (0x20), so an explicit
                    // null stays null instead of taking the default.
                    bgColor = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffffcf is -1 with bits 4 and 5 cleared, meaning both keys were seen. With sort_order
        // present and bg_color absent, mask is 0xffffffef, so the else branch runs and bgColor
        // gets its default.
        if (mask == 0xffffffcf.toInt()) {
            // All required fields must be non-null
            @Suppress("UNCHECKED_CAST")
            return AlsaRioAvatarDto(
                id = id ?: throw missingProperty("id", "id", reader),
                displayName = displayName ?: throw missingProperty("displayName", "display_name", reader),
                imageUrl = imageUrl ?: throw missingProperty("imageUrl", "image_url", reader),
                category = category ?: throw missingProperty("category", "category", reader),
                sortOrder = sortOrder,
                bgColor = bgColor,
            )
        } else {
            // The lookup uses the synthetic constructor, whose parameters are the six fields plus
            // an int mask and a DefaultConstructorMarker.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?: AlsaRioAvatarDto::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
            // The required strings are still checked for absence here; sortOrder is passed even
            // when unread, but its set mask bit makes the constructor ignore it.
            return localConstructor.newInstance(
                id ?: throw missingProperty("id", "id", reader),
                displayName ?: throw missingProperty("displayName", "display_name", reader),
                imageUrl ?: throw missingProperty("imageUrl", "image_url", reader),
                category ?: throw missingProperty("category", "category", reader),
                sortOrder,
                bgColor,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AlsaRioAvatarDto?,
    ) {
        // A null top-level value throws here instead of writing JSON null; the message points to
        // nullSafe().
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Every key is written on every call, bg_color included when it is null, so the output's
        // key set never depends on the value.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("display_name")
        stringAdapter.toJson(writer, value_.displayName)
        writer.name("image_url")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("category")
        stringAdapter.toJson(writer, value_.category)
        writer.name("sort_order")
        intAdapter.toJson(writer, value_.sortOrder)
        writer.name("bg_color")
        nullableStringAdapter.toJson(writer, value_.bgColor)
        writer.endObject()
    }
}
