/*
 * Converts AlsaRioUnifiedSearchResponseDto to and from JSON with Moshi. fromJson matches each key
 * against the options table, reads the three list fields through one shared list adapter and
 * counts through a nullable adapter, and records in a bitmask which keys appeared. That mask
 * decides whether the plain constructor or a cached reflective defaults constructor builds the
 * result. toJson always writes all four keys in a fixed order.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AlsaRioUnifiedSearchResponseDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AlsaRioUnifiedSearchResponseDto>() {
    /**
     * Key order fixes the indexes selectName returns (movies 0, series 1, live 2, counts 3); the
     * when branches must match it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "movies",
        "series",
        "live",
        "counts",
    )

    /**
     * One adapter serves movies, series and live, since all three share the element type.
     */
    private val listOfAlsaRioContentItemDtoAdapter: JsonAdapter<List<AlsaRioContentItemDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AlsaRioContentItemDto::class.java),
            emptySet(), "movies")

    private val nullableAlsaRioUnifiedSearchCountsDtoAdapter:
            JsonAdapter<AlsaRioUnifiedSearchCountsDto?> =
        moshi.adapter(AlsaRioUnifiedSearchCountsDto::class.java, emptySet(), "counts")

    @Volatile
    private var constructorRef: Constructor<AlsaRioUnifiedSearchResponseDto>? = null

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("AlsaRioUnifiedSearchResponseDto").append(')')
    }

    override fun fromJson(reader: JsonReader): AlsaRioUnifiedSearchResponseDto {
        var movies: List<AlsaRioContentItemDto>? = null
        var series: List<AlsaRioContentItemDto>? = null
        var live: List<AlsaRioContentItemDto>? = null
        var counts: AlsaRioUnifiedSearchCountsDto? = null
        // All bits start set; each key read clears its bit (movies 1, series 2, live 4, counts 8),
        // so a bit still set marks a property left to its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a list is rejected rather than replaced by the empty
                    // default.
                    movies = listOfAlsaRioContentItemDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("movies",
                        "movies", reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    series = listOfAlsaRioContentItemDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("series",
                        "series", reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    live = listOfAlsaRioContentItemDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("live",
                        "live", reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    // Unlike the lists, counts accepts an explicit null and still clears its bit.
                    counts = nullableAlsaRioUnifiedSearchCountsDtoAdapter.fromJson(reader)
                    mask0 = mask0 and (8.inv())
                }
            }
        }
        reader.endObject()
        // Only when all four keys were read is the plain constructor used; JSON with just movies
        // leaves mask0 at 0xfffffffe and takes the reflective path.
        return if (mask0 == 0xfffffff0.toInt()) {
            @Suppress("UNCHECKED_CAST")
            AlsaRioUnifiedSearchResponseDto(
                movies = movies as List<AlsaRioContentItemDto>,
                series = series as List<AlsaRioContentItemDto>,
                live = live as List<AlsaRioContentItemDto>,
                counts = counts,
            )
        } else {
            // The extra Int and marker parameters belong to Kotlin's default-argument constructor,
            // which substitutes declared defaults for every property whose mask bit is still set.
            val localConstructor = this.constructorRef ?:
                    AlsaRioUnifiedSearchResponseDto::class.java.getDeclaredConstructor(List::class.java,
                        List::class.java, List::class.java, AlsaRioUnifiedSearchCountsDto::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            localConstructor.newInstance(
                movies,
                series,
                live,
                counts,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AlsaRioUnifiedSearchResponseDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("movies")
        listOfAlsaRioContentItemDtoAdapter.toJson(writer, value_.movies)
        writer.name("series")
        listOfAlsaRioContentItemDtoAdapter.toJson(writer, value_.series)
        writer.name("live")
        listOfAlsaRioContentItemDtoAdapter.toJson(writer, value_.live)
        writer.name("counts")
        nullableAlsaRioUnifiedSearchCountsDtoAdapter.toJson(writer, value_.counts)
        writer.endObject()
    }
}
