/*
 * Reads and writes AlsaRioUnifiedSearchCountsDto as a JSON object of three integer counts. fromJson
 * clears one mask bit per key it finds. It calls the constructor directly when all three are
 * present; otherwise it uses a cached reflective constructor that lets the data class apply its
 * zero defaults.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AlsaRioUnifiedSearchCountsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AlsaRioUnifiedSearchCountsDto>() {

    /**
     * Index 0, 1 or 2 here is both the case number in fromJson and the mask bit that case clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "movies",
        "series",
        "live",
    )

    /**
     * One Int adapter serves all three counts; the name only labels the lookup.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "movies",
        )

    @Volatile
    private var constructorRef: Constructor<AlsaRioUnifiedSearchCountsDto>? = null

    override fun toString(): String =
        buildString(50) {
            append("GeneratedJsonAdapter(")
            append("AlsaRioUnifiedSearchCountsDto")
            append(')')
        }

    override fun fromJson(reader: JsonReader): AlsaRioUnifiedSearchCountsDto {
        reader.beginObject()

        // Zero placeholders fill primitive int slots, which reflection cannot take as null; set
        // bits make the DTO ignore them.
        var movies = 0
        var series = 0
        var live = 0

        // Each bit still set marks a parameter left to its default value.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a count is an error, not a zero; only an absent key falls
                    // back to the default.
                    movies =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("movies", "movies", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    series =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("series", "series", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    live =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("live", "live", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // 0xfffffff8 means bits 0 to 2 are clear, so all three keys arrived. With only movies
        // present the mask is 0xfffffffe, and series and live take their defaults through the
        // reflective constructor.
        if (mask0 == 0xfffffff8.toInt()) {
            return AlsaRioUnifiedSearchCountsDto(
                movies = movies,
                series = series,
                live = live,
            )
        }

        // Three int parameters, then the Int mask and the marker type, in declaration order; the
        // constructor is cached after the first lookup.
        val localConstructor = constructorRef
            ?: AlsaRioUnifiedSearchCountsDto::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }

        return localConstructor.newInstance(
            movies,
            series,
            live,
            mask0,
            null,
        )
    }

    /**
     * Always writes all three keys, since the counts are never null; a null DTO throws instead.
     */
    override fun toJson(writer: JsonWriter, value_: AlsaRioUnifiedSearchCountsDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("movies")
        intAdapter.toJson(writer, value_.movies)

        writer.name("series")
        intAdapter.toJson(writer, value_.series)

        writer.name("live")
        intAdapter.toJson(writer, value_.live)

        writer.endObject()
    }
}
