/*
 * Reads and writes AlsaRioCategoryDto JSON with Moshi's streaming API. fromJson maps keys to
 * indices through a fixed name table and decodes each value with a per-type delegate. It clears a
 * mask bit for every defaulted property it sees. The mask then decides between the ordinary
 * constructor and Kotlin's synthetic defaults constructor, which is looked up reflectively once
 * and cached; toJson writes all eight properties under their snake_case names.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/** Generated Moshi adapter for [AlsaRioCategoryDto]. */
class AlsaRioCategoryDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AlsaRioCategoryDto>() {
    /**
     * fromJson's branch numbers follow this order, 0 for "id" through 7 for "is_adult"; reordering
     * one without the other sends values to the wrong properties.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "name",
            "category_type",
            "slug",
            "system_key",
            "sort_order",
            "is_system",
            "is_adult",
        )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "categoryType")
    /**
     * javaObjectType requests boxed Integer and Boolean adapters that can carry JSON null for
     * sortOrder and isSystem, unlike the primitive long and boolean adapters used for id and
     * isAdult.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "sortOrder")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isSystem")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isAdult")

    @Volatile private var constructorRef: Constructor<AlsaRioCategoryDto>? = null

    override fun fromJson(reader: JsonReader): AlsaRioCategoryDto {
        var id: Long? = null
        var name: String? = null
        var categoryType: String? = null
        var slug: String? = null
        var systemKey: String? = null
        var sortOrder: Int? = null
        var isSystem: Boolean? = null
        // false is only a placeholder, needed because the defaults constructor takes a primitive
        // boolean; it is ignored while bit 0x80 stays set.
        var isAdult: Boolean? = false
        // Bits 2 to 7 track category_type through is_adult; bits 0 and 1, for id and name, are
        // never cleared because those keys are required.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside the table are skipped together with their whole value, so extra
                    // fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> {
                    categoryType = nullableStringAdapter.fromJson(reader)
                    // Clearing the bit even when the value is null means an explicit null is kept
                    // instead of the default.
                    mask = mask and 0x04.inv()
                }
                3 -> {
                    slug = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x08.inv()
                }
                4 -> {
                    systemKey = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    sortOrder = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    isSystem = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    // is_adult may be absent but not null: a null throws, while an absent key
                    // leaves bit 0x80 set so the default false applies.
                    isAdult = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAdult", "is_adult", reader)
                    mask = mask and 0x80.inv()
                }
            }
        }
        reader.endObject()
        // -253 equals -1 with 0x04 through 0x80 cleared (-1 minus 252), so every optional key was
        // present, even if its value was null.
        if (mask == -253) {
            // Every property with a default value was read: use the primary constructor.
            return AlsaRioCategoryDto(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                categoryType = categoryType,
                slug = slug,
                systemKey = systemKey,
                sortOrder = sortOrder,
                isSystem = isSystem,
                isAdult = isAdult as Boolean,
            )
        }
        // Otherwise let the synthetic defaults constructor fill in the missing properties.
        val ctor =
            constructorRef
                ?: AlsaRioCategoryDto::class.java
                    .getDeclaredConstructor(
                        Long::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { constructorRef = it }
        // For {"id": 5, "name": "News", "is_adult": true} only 0x80 is cleared, giving mask -129,
        // so categoryType, slug, systemKey, sortOrder and isSystem take their null defaults while
        // isAdult stays true; the final null fills the marker parameter.
        return ctor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            categoryType,
            slug,
            systemKey,
            sortOrder,
            isSystem,
            isAdult,
            mask,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AlsaRioCategoryDto?,
    ) {
        // A null value is refused rather than written; callers must wrap the adapter with
        // nullSafe() to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("category_type")
        nullableStringAdapter.toJson(writer, value_.categoryType)
        writer.name("slug")
        nullableStringAdapter.toJson(writer, value_.slug)
        writer.name("system_key")
        nullableStringAdapter.toJson(writer, value_.systemKey)
        writer.name("sort_order")
        nullableIntAdapter.toJson(writer, value_.sortOrder)
        writer.name("is_system")
        nullableBooleanAdapter.toJson(writer, value_.isSystem)
        writer.name("is_adult")
        booleanAdapter.toJson(writer, value_.isAdult)
        writer.endObject()
    }

    /**
     * 39 is the exact length of "GeneratedJsonAdapter(AlsaRioCategoryDto)".
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter").append("(").append("AlsaRioCategoryDto").append(")")
    }
}
