/*
 * Converts the grouped favorite content object between JSON and AlsaRioFavoritesContentDataDto. One
 * list adapter serves movies, series and channels, since all three share the element type
 * AlsaRioFavoriteContentDto. fromJson clears one mask bit per key found. When any key is absent, it
 * calls a reflected defaults-aware constructor cached in constructorRef, so missing lists become
 * empty. toJson writes the three lists in the same order.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class AlsaRioFavoritesContentDataDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AlsaRioFavoritesContentDataDto>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("movies", "series", "channels")

    private val listOfAlsaRioFavoriteContentDtoAdapter: JsonAdapter<List<AlsaRioFavoriteContentDto>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                AlsaRioFavoriteContentDto::class.java,
            ),
            emptySet(),
            "movies",
        )

    // Cached synthetic constructor used when some fields fall back to their defaults.
    @Volatile
    private var constructorRef: Constructor<AlsaRioFavoritesContentDataDto>? = null

    override fun toString(): String =
        buildString(51) {
            append("GeneratedJsonAdapter(").append("AlsaRioFavoritesContentDataDto").append(')')
        }

    override fun fromJson(reader: JsonReader): AlsaRioFavoritesContentDataDto {
        var movies: List<AlsaRioFavoriteContentDto>? = null
        var series: List<AlsaRioFavoriteContentDto>? = null
        var channels: List<AlsaRioFavoriteContentDto>? = null
        // Each bit cleared marks a constructor parameter that was present in the JSON.
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are discarded, name and value together, so parsing continues
                    // with the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // The lists are non-null, so a JSON null for any of them throws instead of
                    // becoming an empty list, while an absent key does become empty.
                    movies = listOfAlsaRioFavoriteContentDtoAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "movies",
                            "movies",
                            reader,
                        )
                    // Bits 0, 1 and 2 stand for movies, series and channels, matching their
                    // constructor positions.
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    series = listOfAlsaRioFavoriteContentDtoAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "series",
                            "series",
                            reader,
                        )
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    channels = listOfAlsaRioFavoriteContentDtoAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "channels",
                            "channels",
                            reader,
                        )
                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }

        reader.endObject()

        // Mask equals 0xfffffff8 only when every key was present, which makes the casts below hold
        // because each list was assigned a non-null value.
        return if (mask == 0xfffffff8.toInt()) {
            AlsaRioFavoritesContentDataDto(
                movies = movies as List<AlsaRioFavoriteContentDto>,
                series = series as List<AlsaRioFavoriteContentDto>,
                channels = channels as List<AlsaRioFavoriteContentDto>,
            )
        } else {
            // Example: JSON holding just movies leaves mask at 0xfffffffe, so bits 1 and 2 stay
            // set and this constructor ignores the null series and channels passed in and uses
            // empty lists. The lookup happens once and is cached, though simultaneous first calls
            // may each repeat it.
            val localConstructor: Constructor<AlsaRioFavoritesContentDataDto> =
                this.constructorRef ?: AlsaRioFavoritesContentDataDto::class.java.getDeclaredConstructor(
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }

            // The arguments follow the parameter types above: the three lists, then the mask, then
            // null for the marker parameter.
            localConstructor.newInstance(
                movies,
                series,
                channels,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AlsaRioFavoritesContentDataDto?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()

        writer.name("movies")
        // Every list is always written, so an empty list appears as an empty array rather than
        // being dropped.
        listOfAlsaRioFavoriteContentDtoAdapter.toJson(writer, value_.movies)

        writer.name("series")
        listOfAlsaRioFavoriteContentDtoAdapter.toJson(writer, value_.series)

        writer.name("channels")
        listOfAlsaRioFavoriteContentDtoAdapter.toJson(writer, value_.channels)

        writer.endObject()
    }
}
