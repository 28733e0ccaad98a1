/*
 * Reads and writes AlsaRioPublicAppLanguageDto as a JSON object with the keys code, label and
 * sort_order. code and label are required and may not be null, while sort_order may be absent, and
 * a mask records whether it was read. When it was read, fromJson builds the object directly with
 * that value. When it was absent, fromJson goes through a cached reflective constructor whose mask
 * makes the class apply its own default. toJson always writes all three keys.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AlsaRioPublicAppLanguageDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AlsaRioPublicAppLanguageDto>() {
    /**
     * Indices 0 to 2 match the when branches in fromJson; sort_order is the JSON name of
     * sortOrder.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "code",
            "label",
            "sort_order",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "code")

    /**
     * Adapter for the primitive Int type, so a JSON null for sort_order is rejected in fromJson
     * rather than stored.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "sortOrder")

    @Volatile
    private var constructorRef: Constructor<AlsaRioPublicAppLanguageDto>? = null

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(")
        append("AlsaRioPublicAppLanguageDto")
        append(')')
    }

    override fun fromJson(reader: JsonReader): AlsaRioPublicAppLanguageDto {
        var code: String? = null
        var label: String? = null
        // Starts at 0 to match the class default; on the default path this value is passed along
        // but ignored, because bit 2 is still set.
        var sortOrder: Int? = 0
        // Bit 2 is cleared once sort_order has been read.
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    code = stringAdapter.fromJson(reader)
                    if (code == null) {
                        throw Util.unexpectedNull("code", "code", reader)
                    }
                }

                1 -> {
                    label = stringAdapter.fromJson(reader)
                    if (label == null) {
                        throw Util.unexpectedNull("label", "label", reader)
                    }
                }

                2 -> {
                    sortOrder = intAdapter.fromJson(reader)
                    if (sortOrder == null) {
                        throw Util.unexpectedNull("sortOrder", "sort_order", reader)
                    }
                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }

        reader.endObject()

        // The mask equals -5 only when sort_order was read. For example,
        // {"code":"en","label":"English","sort_order":3} takes this branch, while the same object
        // without sort_order leaves the mask at -1 and takes the else branch.
        return if (mask == 0xfffffffb.toInt()) {
            if (code == null) {
                throw Util.missingProperty("code", "code", reader)
            }
            if (label == null) {
                throw Util.missingProperty("label", "label", reader)
            }

            AlsaRioPublicAppLanguageDto(
                code = code,
                label = label,
                sortOrder = sortOrder!!,
            )
        } else {
            // The parameter types must mirror the primary constructor plus the Int mask and the
            // marker; getDeclaredConstructor throws if they differ.
            @Suppress("UNCHECKED_CAST")
            val constructor =
                constructorRef
                    ?: AlsaRioPublicAppLanguageDto::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also {
                        constructorRef = it
                    }

            // Required fields are checked after the lookup, so the constructor is cached even when
            // code or label turns out to be missing.
            if (code == null) {
                throw Util.missingProperty("code", "code", reader)
            }
            if (label == null) {
                throw Util.missingProperty("label", "label", reader)
            }

            // With the mask still -1, the constructor replaces sortOrder with its default of 0.
            constructor.newInstance(
                code,
                label,
                sortOrder,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AlsaRioPublicAppLanguageDto?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("code")
        stringAdapter.toJson(writer, value_.code)

        writer.name("label")
        stringAdapter.toJson(writer, value_.label)

        writer.name("sort_order")
        // sort_order is always written, even when it equals the default 0.
        intAdapter.toJson(writer, value_.sortOrder)

        writer.endObject()
    }
}
