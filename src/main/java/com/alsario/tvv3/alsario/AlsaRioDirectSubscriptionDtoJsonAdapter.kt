/*
 * Maps a direct subscription between Kotlin and a JSON object keyed id, package_id, status and
 * current_period_end. fromJson reads keys in any order, skips unknown ones and clears one mask bit
 * per known key. After endObject it chooses the plain constructor when all four keys were seen,
 * and otherwise a reflectively found constructor that fills the rest with defaults. toJson writes
 * every key in a fixed order.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AlsaRioDirectSubscriptionDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AlsaRioDirectSubscriptionDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "package_id",
            "status",
            "current_period_end",
        )

    /**
     * Object-type Long so that a JSON null reads as null; shared by id and package_id.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType,
            emptySet(),
            "id",
        )

    /**
     * Shared by status and current_period_end.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "status",
        )

    /**
     * Cached after the first lookup; volatile so threads see the stored constructor.
     */
    @Volatile
    private var constructorRef: Constructor<AlsaRioDirectSubscriptionDto>? = null

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(AlsaRioDirectSubscriptionDto)")
    }

    override fun fromJson(
        reader: JsonReader,
    ): AlsaRioDirectSubscriptionDto? {
        var id: Long? = null
        var packageId: Long? = null
        var status: String? = null
        var currentPeriodEnd: String? = null
        // A cleared bit marks a defaulted parameter that was present in the JSON
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    // A JSON null still clears the bit, so an explicit null and an absent key both
                    // end as null.
                    mask = mask and 0xFFFFFFFE.toInt()
                }

                1 -> {
                    packageId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }

                2 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }

                3 -> {
                    currentPeriodEnd = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }
            }
        }

        reader.endObject()
        // Example: {} leaves the mask at -1 and {"id":5,"status":"active"} gives 0xFFFFFFFA, both
        // taking the else branch; only all four keys give 0xFFFFFFF0.
        if (mask == 0xFFFFFFF0.toInt()) {
            return AlsaRioDirectSubscriptionDto(
                id = id,
                packageId = packageId,
                status = status,
                currentPeriodEnd = currentPeriodEnd,
            )
        } else {
            // Argument types mirror the four properties, then the int mask and the marker; the
            // lookup fails with NoSuchMethodException if they drift from the class.
            val localConstructor = constructorRef ?:
                AlsaRioDirectSubscriptionDto::class.java.getDeclaredConstructor(
                    Long::class.javaObjectType,
                    Long::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            // Passing the mask lets the constructor substitute defaults for every property whose
            // bit is still set.
            return localConstructor.newInstance(
                id,
                packageId,
                status,
                currentPeriodEnd,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: AlsaRioDirectSubscriptionDto?,
    ) {
        // Null values must be handled by wrapping the adapter, since this method always needs an
        // object to write.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("package_id")
        nullableLongAdapter.toJson(writer, value.packageId)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.name("current_period_end")
        nullableStringAdapter.toJson(writer, value.currentPeriodEnd)
        writer.endObject()
    }
}
