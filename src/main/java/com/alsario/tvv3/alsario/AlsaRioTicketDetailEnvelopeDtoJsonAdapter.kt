/*
 * Reads and writes the JSON envelope that holds a success flag and an optional ticket detail.
 * fromJson reads each key into a local and clears one mask bit per key seen. The mask then picks
 * either the plain constructor or a cached reflective one that lets the class supply defaults for
 * absent keys. toJson writes both keys in a fixed order.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AlsaRioTicketDetailEnvelopeDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AlsaRioTicketDetailEnvelopeDto>() {
    /**
     * The order of these keys fixes the indices that selectName returns, and the when branches in
     * fromJson depend on those indices.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("success", "data")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "success")

    private val nullableAlsaRioTicketDetailDtoAdapter:
            JsonAdapter<AlsaRioTicketDetailDto?> = moshi.adapter(AlsaRioTicketDetailDto::class.java,
        emptySet(), "data")

    /**
     * Looked up lazily, the first time an object lacks a key. It is volatile so other threads see
     * the cached constructor, and a race only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AlsaRioTicketDetailEnvelopeDto>? = null

    override fun fromJson(reader: JsonReader): AlsaRioTicketDetailEnvelopeDto {
        var success: Boolean? = false
        var data: AlsaRioTicketDetailDto? = null
        // A set bit n means parameter n was absent and takes its default. Starting at -1 marks
        // every parameter as absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for success throws, naming both the property and the key.
                    success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
                        "success", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    data = nullableAlsaRioTicketDetailDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Both bits cleared (0xfffffffc) means both keys arrived. For example, an object with only
        // success leaves 0xfffffffe, so data gets its default through the reflective path.
        return if (mask0 == 0xfffffffc.toInt()) {
            AlsaRioTicketDetailEnvelopeDto(
                success = success!!,
                data = data,
            )
        } else {
            // These parameter types select Kotlin's defaults constructor: the real parameters,
            // then the mask, then a marker argument that is passed as null.
            val localConstructor: Constructor<AlsaRioTicketDetailEnvelopeDto> =
                this.constructorRef ?:
                        AlsaRioTicketDetailEnvelopeDto::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                                AlsaRioTicketDetailDto::class.java, Int::class.javaPrimitiveType,
                                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                success,
                data,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AlsaRioTicketDetailEnvelopeDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value.success)
        writer.name("data")
        nullableAlsaRioTicketDetailDtoAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    /**
     * The capacity 51 is exactly the 21 + 29 + 1 characters appended.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("AlsaRioTicketDetailEnvelopeDto").append(')')
    }
}
