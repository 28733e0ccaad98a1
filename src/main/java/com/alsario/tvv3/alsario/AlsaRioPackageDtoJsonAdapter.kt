/*
 * Converts a package's JSON object to and from a AlsaRioPackageDto by hand, with no reflection. The
 * constructor asks the Moshi instance for one delegate adapter per field type, and these are
 * shared by every field of that type. fromJson reads the keys in any order into nullable locals,
 * then builds the DTO, throwing for missing required keys and filling in defaults for absent
 * optional ones. toJson writes all seventeen keys in a fixed order.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [AlsaRioPackageDto]. Absent optional fields take the DTO's declared defaults.
 */
class AlsaRioPackageDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AlsaRioPackageDto>() {

    /**
     * A key's position in this list is the index that selectName returns, and the when branches in
     * fromJson are keyed on those indices, so reordering or inserting a name here means
     * renumbering every branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "description",
        "price_cents",
        "currency",
        "billing_mode",
        "billing_interval",
        "duration_days",
        "max_devices",
        "device_count",
        "category_ids",
        "access_rules",
        "features",
        "subscription_type",
        "badge_text",
        "badge_color",
        "supported_payment_methods",
    )

    /**
     * One delegate serves both id and price_cents, so a change here affects both fields.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, kotlin.collections.emptySet(), "id")
    /**
     * Used only for name and currency, where a JSON null is rejected instead of stored.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, kotlin.collections.emptySet(), "name")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, kotlin.collections.emptySet(), "description")
    /**
     * Uses the boxed Int type, so duration_days and device_count can hold a JSON null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, kotlin.collections.emptySet(), "durationDays")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, kotlin.collections.emptySet(), "maxDevices")
    private val nullableListOfLongAdapter: JsonAdapter<List<Long>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Long::class.javaObjectType,
            ),
            kotlin.collections.emptySet(),
            "categoryIds",
        )
    /**
     * Moshi's untyped adapter turns objects into maps and arrays into lists, and it turns numbers
     * into doubles, so access_rules and features keep that loose shape.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> =
        moshi.adapter(Any::class.java, emptySet(), "accessRules")
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java,
            ),
            kotlin.collections.emptySet(),
            "supportedPaymentMethods",
        )

    override fun toString(): String = "GeneratedJsonAdapter(AlsaRioPackageDto)"

    override fun fromJson(reader: JsonReader): AlsaRioPackageDto {
        // Every local starts as null, so after the loop null means the key was absent or was
        // explicitly null where that is allowed.
        var id: Long? = null
        var name: String? = null
        var description: String? = null
        var priceCents: Long? = null
        var currency: String? = null
        var billingMode: String? = null
        var billingInterval: String? = null
        var durationDays: Int? = null
        var maxDevices: Int? = null
        var deviceCount: Int? = null
        var categoryIds: List<Long>? = null
        var accessRules: Any? = null
        var features: Any? = null
        var subscriptionType: String? = null
        var badgeText: String? = null
        var badgeColor: String? = null
        var supportedPaymentMethods: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An index of -1 means the key is not in options.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must also be consumed, or the next hasNext and selectName calls
                    // would start in the middle of that value.
                    reader.skipValue()
                }
                // An explicit JSON null for a required field raises unexpectedNull here, which is
                // a different error from missingProperty when the key is absent.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> description = nullableStringAdapter.fromJson(reader)
                3 -> priceCents = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priceCents", "price_cents", reader)
                // An explicit null does not fall back to the default.
                // {"id":1,"name":"A","currency":null} throws, while leaving currency out entirely
                // yields "USD".
                4 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency", "currency", reader)
                5 -> billingMode = nullableStringAdapter.fromJson(reader)
                6 -> billingInterval = nullableStringAdapter.fromJson(reader)
                7 -> durationDays = nullableIntAdapter.fromJson(reader)
                8 -> maxDevices = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxDevices", "max_devices", reader)
                9 -> deviceCount = nullableIntAdapter.fromJson(reader)
                10 -> categoryIds = nullableListOfLongAdapter.fromJson(reader)
                11 -> accessRules = nullableAnyAdapter.fromJson(reader)
                12 -> features = nullableAnyAdapter.fromJson(reader)
                13 -> subscriptionType = nullableStringAdapter.fromJson(reader)
                14 -> badgeText = nullableStringAdapter.fromJson(reader)
                15 -> badgeColor = nullableStringAdapter.fromJson(reader)
                // The same rule holds for this list: a JSON null throws, and an absent key becomes
                // an empty list.
                16 -> supportedPaymentMethods = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("supportedPaymentMethods", "supported_payment_methods", reader)
            }
        }
        reader.endObject()
        // Defaults apply only to keys that never appeared. {"id":7,"name":"Basic"} gives
        // priceCents 0, currency "USD", maxDevices 1, an empty supportedPaymentMethods list and
        // null for the other fields. A repeated key keeps its last value.
        return AlsaRioPackageDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            description = description,
            priceCents = priceCents ?: 0,
            currency = currency ?: "USD",
            billingMode = billingMode,
            billingInterval = billingInterval,
            durationDays = durationDays,
            maxDevices = maxDevices ?: 1,
            deviceCount = deviceCount,
            categoryIds = categoryIds,
            accessRules = accessRules,
            features = features,
            subscriptionType = subscriptionType,
            badgeText = badgeText,
            badgeColor = badgeColor,
            supportedPaymentMethods = supportedPaymentMethods ?: emptyList(),
        )
    }

    /**
     * Every field is written, including nullable ones that hold null. Whether those nulls appear
     * in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: AlsaRioPackageDto?) {
        if (value_ == null) {
            // A null value is rejected outright, so callers that need to write a nullable value
            // must wrap this adapter with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("price_cents")
        longAdapter.toJson(writer, value_.priceCents)
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.name("billing_mode")
        nullableStringAdapter.toJson(writer, value_.billingMode)
        writer.name("billing_interval")
        nullableStringAdapter.toJson(writer, value_.billingInterval)
        writer.name("duration_days")
        nullableIntAdapter.toJson(writer, value_.durationDays)
        writer.name("max_devices")
        intAdapter.toJson(writer, value_.maxDevices)
        writer.name("device_count")
        nullableIntAdapter.toJson(writer, value_.deviceCount)
        writer.name("category_ids")
        nullableListOfLongAdapter.toJson(writer, value_.categoryIds)
        writer.name("access_rules")
        nullableAnyAdapter.toJson(writer, value_.accessRules)
        writer.name("features")
        nullableAnyAdapter.toJson(writer, value_.features)
        writer.name("subscription_type")
        nullableStringAdapter.toJson(writer, value_.subscriptionType)
        writer.name("badge_text")
        nullableStringAdapter.toJson(writer, value_.badgeText)
        writer.name("badge_color")
        nullableStringAdapter.toJson(writer, value_.badgeColor)
        writer.name("supported_payment_methods")
        listOfStringAdapter.toJson(writer, value_.supportedPaymentMethods)
        // Keys come out in declaration order, so if the DTO is re-read with fromJson, its values
        // come back unchanged.
        writer.endObject()
    }
}
