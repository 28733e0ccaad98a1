/*
 * Converts catch-up response JSON to and from AlsaRioCatchupResponseDto using Moshi's streaming
 * reader and writer. fromJson matches each key against a fixed name table and reads its value
 * through a per-type delegate adapter. It also clears a bit in a mask for each defaulted property
 * that arrives. That mask then picks between the plain constructor and Kotlin's synthetic defaults
 * constructor, whose reflective handle is cached after the first lookup.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated Moshi adapter for [AlsaRioCatchupResponseDto].
 */
class AlsaRioCatchupResponseDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AlsaRioCatchupResponseDto>() {
    /**
     * fromJson's when branches depend on this order: selectName returns 0 for "url" through 6 for
     * "origin", and -1 for any other key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "url",
            "start",
            "end",
            "duration_seconds",
            "user_agent",
            "referer",
            "origin",
        )

    /**
     * One delegate is reused for url, start and end; because these are non-null in the DTO,
     * fromJson rejects any null it returns.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "durationSeconds")
    /**
     * This adapter has the same String type as stringAdapter, but its null results are kept, so
     * user_agent, referer and origin may be JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "userAgent")

    @Volatile private var constructorRef: Constructor<AlsaRioCatchupResponseDto>? = null

    override fun fromJson(reader: JsonReader): AlsaRioCatchupResponseDto {
        var url: String? = null
        var start: String? = null
        var end: String? = null
        // Starts at 0L rather than null because the defaults constructor takes a primitive long;
        // if the key is absent this placeholder is passed but ignored, since bit 0x08 stays set.
        var durationSeconds: Long? = 0L
        var userAgent: String? = null
        var referer: String? = null
        var origin: String? = null
        // All bits set means use the default for every parameter; reading a defaulted key clears
        // its bit, from 0x08 for duration_seconds to 0x40 for origin, while url, start and end are
        // never cleared.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a required string throws at once; an absent key is
                // only detected after the loop through missingProperty.
                0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                1 -> start = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start", "start", reader)
                2 -> end = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("end", "end", reader)
                3 -> {
                    durationSeconds = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("durationSeconds", "duration_seconds", reader)
                    mask = mask and 0x08.inv()
                }
                4 -> {
                    // An explicit null is stored and still clears the bit, so it overrides the
                    // property's default instead of falling back to it.
                    userAgent = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    referer = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    origin = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
            }
        }
        reader.endObject()
        // -121 is -1 with 0x08, 0x10, 0x20 and 0x40 cleared (-1 minus 120), meaning all four
        // defaulted keys were present.
        if (mask == -121) {
            // Every property with a default value was read: use the primary constructor.
            @Suppress("UNCHECKED_CAST")
            return AlsaRioCatchupResponseDto(
                url = url ?: throw Util.missingProperty("url", "url", reader),
                start = start ?: throw Util.missingProperty("start", "start", reader),
                end = end ?: throw Util.missingProperty("end", "end", reader),
                durationSeconds = durationSeconds as Long,
                userAgent = userAgent,
                referer = referer,
                origin = origin,
            )
        }
        // Otherwise let the synthetic defaults constructor fill in the missing properties.
        val ctor =
            constructorRef
                ?: AlsaRioCatchupResponseDto::class.java
                    .getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Long::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { constructorRef = it }
        // Each bit still set in the mask tells the synthetic constructor to use that parameter's
        // default, and the trailing null fills its marker slot; for example, a body holding only
        // url, start, end and duration_seconds gives mask = -1 & ~0x08 = -9, so userAgent, referer
        // and origin take their declared defaults.
        @Suppress("UNCHECKED_CAST")
        return ctor.newInstance(
            url
                ?: throw Util.missingProperty("url", "url", reader),
            start
                ?: throw Util.missingProperty("start", "start", reader),
            end
                ?: throw Util.missingProperty("end", "end", reader),
            durationSeconds,
            userAgent,
            referer,
            origin,
            mask,
            null,
        ) as AlsaRioCatchupResponseDto
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AlsaRioCatchupResponseDto?,
    ) {
        // A null value is refused rather than written as JSON null; wrapping the adapter with
        // nullSafe() handles null before this point.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("start")
        stringAdapter.toJson(writer, value_.start)
        writer.name("end")
        stringAdapter.toJson(writer, value_.end)
        writer.name("duration_seconds")
        longAdapter.toJson(writer, value_.durationSeconds)
        writer.name("user_agent")
        nullableStringAdapter.toJson(writer, value_.userAgent)
        writer.name("referer")
        nullableStringAdapter.toJson(writer, value_.referer)
        writer.name("origin")
        nullableStringAdapter.toJson(writer, value_.origin)
        writer.endObject()
    }

    /**
     * The capacity 46 is exactly the length of "GeneratedJsonAdapter(AlsaRioCatchupResponseDto)".
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter").append("(").append("AlsaRioCatchupResponseDto").append(")")
    }
}
