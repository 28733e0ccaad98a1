/*
 * Converts AlsaRioContinueWatchingResponseDto to and from JSON, delegating success to a boolean
 * adapter and items to a list adapter that reuses the item adapter for each element. fromJson
 * tracks which of the two keys appeared in a two-bit mask and picks either the direct constructor
 * or the cached defaults constructor. toJson always writes both keys.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AlsaRioContinueWatchingResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AlsaRioContinueWatchingResponseDto>() {
    /**
     * The index of each name matches its when branch and mask bit: success is bit 0 and items is
     * bit 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("success", "items")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "success")

    private val listOfAlsaRioContinueWatchingItemDtoAdapter:
            JsonAdapter<List<AlsaRioContinueWatchingItemDto>> =
        moshi.adapter<List<AlsaRioContinueWatchingItemDto>>(Types.newParameterizedType(List::class.java,
        AlsaRioContinueWatchingItemDto::class.java), emptySet(), "items")

    @Volatile
    private var constructorRef: Constructor<AlsaRioContinueWatchingResponseDto>? = null

    /**
     * The capacity of 55 is 21 for "GeneratedJsonAdapter(", 33 for the class name and 1 for ")".
     */
    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("AlsaRioContinueWatchingResponseDto").append(')')
    }

    override fun fromJson(reader: JsonReader): AlsaRioContinueWatchingResponseDto {
        // items stays null when the key is absent; in that case bit 1 remains set, so the
        // constructor substitutes emptyList() for the null passed in.
        var success: Boolean? = false
        var items: List<AlsaRioContinueWatchingItemDto>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // success
                    success = booleanAdapter.fromJson(reader)
                    if (success == null) {
                        throw Util.unexpectedNull("success", "success", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // items
                    items = listOfAlsaRioContinueWatchingItemDtoAdapter.fromJson(reader)
                    if (items == null) {
                        // An explicit "items": null is an error, while a missing items key falls
                        // back to the empty list.
                        throw Util.unexpectedNull("items", "items", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means both bit 0 and bit 1 were cleared, so both keys were read and the
        // constructor can be called directly.
        if (mask0 == 0xfffffffc.toInt()) {
            return AlsaRioContinueWatchingResponseDto(
                success = success!!,
                items = items as List<AlsaRioContinueWatchingItemDto>
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<AlsaRioContinueWatchingResponseDto> = this.constructorRef
                    ?: AlsaRioContinueWatchingResponseDto::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // For example, JSON carrying only items leaves the mask at 0xfffffffe. Bit 0 is still
            // set, so success takes its default of false.
            return localConstructor.newInstance(
                success,
                items,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AlsaRioContinueWatchingResponseDto?) {
        // As with the item adapter, null top-level values need nullSafe(); each element of items
        // is written through the item adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)
        writer.name("items")
        listOfAlsaRioContinueWatchingItemDtoAdapter.toJson(writer, value_.items)
        writer.endObject()
    }
}
