/*
 * Converts the success-and-data envelope JSON to AlsaRioSupportTicketEnvelopeDto and back, handing
 * the nested ticket object to the ticket adapter that Moshi supplies. fromJson records in a
 * two-bit mask which keys were present and builds the object directly when both were, or through
 * the cached Kotlin defaults constructor when either is missing.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.alsario.tvv3.data.local.LocalHelpers
import wd.EmptyAnnotations
import java.lang.reflect.Constructor

/**
 * Moshi adapter for [AlsaRioSupportTicketEnvelopeDto].
 */
@Suppress("unused")
class AlsaRioSupportTicketEnvelopeDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AlsaRioSupportTicketEnvelopeDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "success", "data")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, EmptyAnnotations.INSTANCE, "success")

    private val nullableAlsaRioSupportTicketDtoAdapter:
        JsonAdapter<AlsaRioSupportTicketDto?> =
        moshi.adapter(AlsaRioSupportTicketDto::class.java, EmptyAnnotations.INSTANCE, "data")

    @Volatile
    private var constructorRef: Constructor<AlsaRioSupportTicketEnvelopeDto>? = null

    override fun toString(): String =
        LocalHelpers.withCapacity(52, "GeneratedJsonAdapter(AlsaRioSupportTicketEnvelopeDto)")

    override fun fromJson(reader: JsonReader): AlsaRioSupportTicketEnvelopeDto {
        // Starts as false instead of null because a missing success is passed to the primitive
        // boolean parameter of the defaults constructor.
        var localSuccess: Boolean? = false
        reader.beginObject()
        var localData: AlsaRioSupportTicketDto? = null
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    localSuccess = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("success", "success", reader)
                    mask = mask and (1.inv())
                }
                1 -> {
                    // A JSON null for data is accepted and marks the key as present.
                    localData = nullableAlsaRioSupportTicketDtoAdapter.fromJson(reader)
                    mask = mask and (2.inv())
                }
                else -> Unit
            }
        }
        reader.endObject()

        // Clearing bits 0 and 1 from -1 leaves -4, so this branch means both keys were read and
        // localSuccess is non-null.
        if (mask == -4) {
            return AlsaRioSupportTicketEnvelopeDto(localSuccess!!, localData)
        }

        var ctor = constructorRef
        if (ctor == null) {
            // Two property types, then the int mask and the DefaultConstructorMarker.
            val cs = arrayOfNulls<Class<*>>(4)
            val marker = Util.DEFAULT_CONSTRUCTOR_MARKER
            cs[0] = Boolean::class.javaPrimitiveType
            cs[1] = AlsaRioSupportTicketDto::class.java
            cs[2] = Int::class.javaPrimitiveType
            cs[3] = marker
            ctor = AlsaRioSupportTicketEnvelopeDto::class.java.getDeclaredConstructor(*cs)
            constructorRef = ctor
        }
        // For example, JSON carrying only data gives mask -2; bit 0 stays set, so success takes
        // its default of false.
        return ctor.newInstance(localSuccess, localData, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: AlsaRioSupportTicketEnvelopeDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("success")
        // Writes the success flag and then the name of the next field.
        LocalHelpers.writeBooleanAndName(value_.success, booleanAdapter, writer, "data")

        // The data key was already written by the success helper above, so only the value follows.
        nullableAlsaRioSupportTicketDtoAdapter.toJson(writer, value_.data)

        writer.endObject()
    }
}
