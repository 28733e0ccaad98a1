/*
 * Reads and writes AlsaRioUnreadNotificationCountResponseDto as JSON with Moshi through a boxed
 * Long adapter. fromJson tracks in a one-bit mask whether unread_count appeared; if it did, the
 * plain constructor is used, otherwise a cached reflective constructor applies the zero default.
 * toJson always writes the key.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AlsaRioUnreadNotificationCountResponseDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AlsaRioUnreadNotificationCountResponseDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "unread_count",
    )

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "unreadCount")

    @Volatile
    private var constructorRef: Constructor<AlsaRioUnreadNotificationCountResponseDto>? = null

    override fun toString(): String = buildString(62) {
        append("GeneratedJsonAdapter(").append("AlsaRioUnreadNotificationCountResponseDto")
        append(')')
    }

    override fun fromJson(reader: JsonReader): AlsaRioUnreadNotificationCountResponseDto {
        // This seed only fills the reflective call's primitive parameter; with the bit still set,
        // the constructor applies its own default instead.
        var unreadCount: Long? = 0L
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for unread_count is rejected instead of falling back to zero.
                0 -> {
                    unreadCount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unreadCount",
                        "unread_count", reader)
                    mask0 = mask0 and (1.inv())
                }
            }
        }
        reader.endObject()
        // 0xfffffffe means bit 1 was cleared, so unread_count was read; {"unread_count":3} builds
        // directly with 3, while {} takes the reflective path and yields 0.
        return if (mask0 == 0xfffffffe.toInt()) {
            @Suppress("UNCHECKED_CAST")
            AlsaRioUnreadNotificationCountResponseDto(
                unreadCount = unreadCount as Long,
            )
        } else {
            // Looked up once per adapter and cached; the trailing Int and marker are Kotlin's
            // default-argument mask and placeholder.
            val localConstructor = this.constructorRef ?:
                    AlsaRioUnreadNotificationCountResponseDto::class.java.getDeclaredConstructor(
                        Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            localConstructor.newInstance(
                unreadCount,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AlsaRioUnreadNotificationCountResponseDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("unread_count")
        longAdapter.toJson(writer, value_.unreadCount)
        writer.endObject()
    }
}
