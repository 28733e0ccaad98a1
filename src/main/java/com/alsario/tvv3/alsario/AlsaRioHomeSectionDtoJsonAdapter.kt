/*
 * Reads and writes AlsaRioHomeSectionDto JSON with Moshi, sharing one String adapter between kind
 * and label, using a primitive Long adapter for id and a nullable one for category_id. fromJson
 * tracks the defaulted fields id and category_id in mask0. It checks the required kind and label
 * for null only after the loop and throws a missing-property error when either is absent. toJson
 * always writes all four keys in the same order as the options list.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AlsaRioHomeSectionDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<AlsaRioHomeSectionDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "kind", "label", "category_id")
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
            "id")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "kind")
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "categoryId")

    @Volatile
    private var constructorRef: Constructor<AlsaRioHomeSectionDto>? = null

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter")
        append('(')
        append("AlsaRioHomeSectionDto")
        append(')')
    }

    override fun fromJson(reader: JsonReader): AlsaRioHomeSectionDto {
        // id starts at 0L, the same value as the property default, and never becomes null
        // afterwards because an explicit JSON null throws, so the !! below cannot fail.
        var id: Long? = 0L
        var kind: String? = null
        var label: String? = null
        var categoryId: Long? = null
        // Bit 0 tracks id and bit 3 tracks category_id; kind and label get no bits because they
        // have no defaults, so bits 1 and 2 always stay set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = longAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    kind = stringAdapter.fromJson(reader)
                    if (kind == null) {
                        throw Util.unexpectedNull("kind", "kind", reader)
                    }
                }
                2 -> {
                    label = stringAdapter.fromJson(reader)
                    if (label == null) {
                        throw Util.unexpectedNull("label", "label", reader)
                    }
                }
                3 -> {
                    // category_id may be an explicit JSON null, which still clears bit 3, so a
                    // null value and a missing key both end as a null categoryId.
                    categoryId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff6 means both id and category_id were read. Example: an object with kind, label
        // and id but no category_id leaves mask0 at 0xfffffffe, so the constructor below receives
        // bit 3 set and gives categoryId its default.
        if (mask0 == 0xfffffff6.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return AlsaRioHomeSectionDto(
                id = id!!,
                kind = kind ?: throw Util.missingProperty("kind", "kind",
                    reader),
                label = label ?: throw Util.missingProperty("label", "label",
                    reader),
                categoryId = categoryId
            )
        } else {
            val localConstructor = this.constructorRef ?: AlsaRioHomeSectionDto::class.java.
            getDeclaredConstructor(
                Long::class.javaPrimitiveType, String::class.java,
                    String::class.java, Long::class.javaObjectType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            return localConstructor.newInstance(
                id,
                kind ?: throw Util.missingProperty("kind", "kind", reader),
                label ?: throw Util.missingProperty("label", "label", reader),
                categoryId,
                mask0,
                /*DefaultConstructorMarker*/null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AlsaRioHomeSectionDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("kind")
        stringAdapter.toJson(writer, value_.kind)
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("category_id")
        nullableLongAdapter.toJson(writer, value_.categoryId)
        writer.endObject()
    }
}
