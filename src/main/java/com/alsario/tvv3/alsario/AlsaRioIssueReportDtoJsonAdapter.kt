/*
 * Maps AlsaRioIssueReportDto to and from JSON with Moshi, reusing one nullable String adapter for
 * content_kind, category and status. fromJson requires id and rejects both a missing key and an
 * explicit null. It records in mask0 which optional strings appeared, and that mask chooses
 * between the direct constructor and the cached defaults constructor. toJson writes the four keys
 * in a fixed order.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AlsaRioIssueReportDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<AlsaRioIssueReportDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "content_kind", "category", "status")
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
            "id")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(),
            "contentKind")

    @Volatile
    private var constructorRef: Constructor<AlsaRioIssueReportDto>? = null

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter")
        append('(')
        append("AlsaRioIssueReportDto")
        append(')')
    }

    override fun fromJson(reader: JsonReader): AlsaRioIssueReportDto {
        // id has no default, so it starts null, and the missing-property check after the loop
        // catches an absent key in either branch.
        var id: Long? = null
        var contentKind: String? = null
        var category: String? = null
        var status: String? = null
        // Bits 1 to 3 track content_kind, category and status; bit 0 is never cleared, because id
        // has no default.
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
                }
                1 -> {
                    // An explicit null is accepted here and still clears the bit, which matches
                    // the property default of null.
                    contentKind = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    category = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff1 requires all three string keys to be present. Example: {"id": 5, "status":
        // "open"} clears only bit 3, giving 0xfffffff5, so the constructor below gives contentKind
        // and category their null defaults.
        if (mask0 == 0xfffffff1.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return AlsaRioIssueReportDto(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                contentKind = contentKind,
                category = category,
                status = status
            )
        } else {
            val localConstructor = this.constructorRef ?: AlsaRioIssueReportDto::class.java.
            getDeclaredConstructor(
                Long::class.javaPrimitiveType, String::class.java,
                    String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                contentKind,
                category,
                status,
                mask0,
                /*DefaultConstructorMarker*/null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AlsaRioIssueReportDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("content_kind")
        // A null string goes through the nullable adapter as a JSON null; when the writer's
        // serializeNulls is off, Moshi drops that key from the output.
        nullableStringAdapter.toJson(writer, value_.contentKind)
        writer.name("category")
        nullableStringAdapter.toJson(writer, value_.category)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
