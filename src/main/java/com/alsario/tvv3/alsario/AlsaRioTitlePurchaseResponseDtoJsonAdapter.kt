/*
 * Converts AlsaRioTitlePurchaseResponseDto to and from a JSON object whose seven keys are all
 * optional and nullable. fromJson reads each known key with a shared nullable adapter and tracks
 * which keys appeared in a bit mask. It then builds the object through the plain constructor when
 * all seven were present, or through the cached defaults constructor otherwise. toJson writes all
 * seven keys back in declaration order.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.alsario.tvv3.data.local.LocalHelpers
import java.lang.reflect.Constructor

class AlsaRioTitlePurchaseResponseDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<AlsaRioTitlePurchaseResponseDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "url",
            "session_id",
            "payment_provider",
            "purchase_id",
            "amount_cents",
            "tax_cents",
            "currency",
        )

    /**
     * Shared by url, session_id, payment_provider and currency. A JSON null reads as null, and no
     * field in this adapter throws on null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "url",
        )

    /**
     * Any is resolved by Moshi's object adapter, so purchase_id keeps whatever JSON type arrives:
     * numbers are read as Double, objects as Map and arrays as List.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> =
        moshi.adapter(
            Any::class.java,
            emptySet(),
            "purchaseId",
        )

    /**
     * The boxed Int type lets a JSON null map to a null amount instead of an error.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "amountCents",
        )

    @Volatile
    private var constructorRef: Constructor<AlsaRioTitlePurchaseResponseDto>? = null

    override fun toString(): String =
        LocalHelpers.withCapacity(
            52,
            "GeneratedJsonAdapter(AlsaRioTitlePurchaseResponseDto)",
        )

    override fun fromJson(reader: JsonReader): AlsaRioTitlePurchaseResponseDto {
        reader.beginObject()

        // Bits 1 through 64 match the seven options in order. Each branch clears its bit even when
        // the value read is null, so an explicit null counts as present and overrides the default.
        var mask = -1
        var url: String? = null
        var sessionId: String? = null
        var paymentProvider: String? = null
        var purchaseId: Any? = null
        var amountCents: Int? = null
        var taxCents: Int? = null
        var currency: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    sessionId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    paymentProvider = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    purchaseId = nullableAnyAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    amountCents = nullableIntAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    taxCents = nullableIntAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    currency = nullableStringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
            }
        }
        reader.endObject()

        // -128 is -1 with the low seven bits cleared, meaning every key appeared. Example: a body
        // with only url and currency gives -1 & ~1 & ~64 = -66, which takes the else branch.
        if (mask == -128) {
            return AlsaRioTitlePurchaseResponseDto(
                url = url,
                sessionId = sessionId,
                paymentProvider = paymentProvider,
                purchaseId = purchaseId,
                amountCents = amountCents,
                taxCents = taxCents,
                currency = currency,
            )
        } else {
            // Seven field types, then the int mask and the marker. The result is stored in
            // constructorRef so later calls skip the reflective lookup.
            val localConstructor = constructorRef ?: AlsaRioTitlePurchaseResponseDto::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Any::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }

            // Bits still set in mask make the constructor use each absent field's default in place
            // of the null passed here.
            return localConstructor.newInstance(
                url,
                sessionId,
                paymentProvider,
                purchaseId,
                amountCents,
                taxCents,
                currency,
                mask,
                null,
            )
        }
    }

    /**
     * Every key is written, including those whose value is null. Whether JsonWriter actually emits
     * a null name and value pair depends on its serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: AlsaRioTitlePurchaseResponseDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)

        writer.name("session_id")
        nullableStringAdapter.toJson(writer, value.sessionId)

        writer.name("payment_provider")
        nullableStringAdapter.toJson(writer, value.paymentProvider)

        writer.name("purchase_id")
        nullableAnyAdapter.toJson(writer, value.purchaseId)

        writer.name("amount_cents")
        nullableIntAdapter.toJson(writer, value.amountCents)

        writer.name("tax_cents")
        nullableIntAdapter.toJson(writer, value.taxCents)

        writer.name("currency")
        nullableStringAdapter.toJson(writer, value.currency)

        writer.endObject()
    }
}
