/*
 * Reads and writes AlsaRioKidsGroupPageDto JSON with Moshi. One Int adapter serves both page and
 * limit, and items and has_more go to list and Boolean adapters. fromJson keeps the class defaults
 * in locals, overwrites each field it finds and skips unknown names. It records in a mask which
 * fields with defaults were seen. toJson always writes all four fields, defaults included.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AlsaRioKidsGroupPageDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AlsaRioKidsGroupPageDto>() {

    /**
     * The index order here matches the when branches in fromJson; reordering these names would
     * send values to the wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "items",
        "page",
        "limit",
        "has_more",
    )

    private val listOfAlsaRioContentItemDtoAdapter: JsonAdapter<List<AlsaRioContentItemDto>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, AlsaRioContentItemDto::class.java),
        emptySet(),
        "items",
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "page")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "hasMore")

    override fun fromJson(reader: JsonReader): AlsaRioKidsGroupPageDto {
        var items: List<AlsaRioContentItemDto>? = null
        // Start from the class defaults so absent fields keep them
        var page = 1
        var limit = 30
        var hasMore = false
        // Bits 0 to 3 stand for items, page, limit and has_more, and each field clears its bit
        // when it is read.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    items = listOfAlsaRioContentItemDtoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("items", "items", reader)
                    mask = mask and -2
                }
                1 -> {
                    page = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "page", reader)
                    mask = mask and -3
                }
                2 -> {
                    limit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("limit", "limit", reader)
                    mask = mask and -5
                }
                3 -> {
                    // The error names both the Kotlin property hasMore and the JSON key has_more.
                    hasMore = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasMore", "has_more", reader)
                    mask = mask and -9
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When all four fields are seen, -1 and -16 gives -16, so items is surely set. A body with
        // only page, for example, leaves -3 and takes the else branch with empty items.
        return when (mask) {
            -16 -> AlsaRioKidsGroupPageDto(
                items = items!!,
                page = page,
                limit = limit,
                hasMore = hasMore,
            )
            else -> AlsaRioKidsGroupPageDto(
                items = items ?: emptyList(),
                page = page,
                limit = limit,
                hasMore = hasMore,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AlsaRioKidsGroupPageDto?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("items")
        listOfAlsaRioContentItemDtoAdapter.toJson(writer, value_.items)
        writer.name("page")
        intAdapter.toJson(writer, value_.page)
        writer.name("limit")
        intAdapter.toJson(writer, value_.limit)
        writer.name("has_more")
        booleanAdapter.toJson(writer, value_.hasMore)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("AlsaRioKidsGroupPageDto").append(')')
    }
}
