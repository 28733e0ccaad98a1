/*
 * Converts the favorites response between JSON and AlsaRioFavoritesResponseDto with Moshi, reading
 * the keys movies, series, channels and data, and writing all four back. fromJson matches each key
 * against a fixed options table and decodes the value with a shared list adapter or the nested
 * data adapter. For every parameter it sees, it clears one bit of a mask. After the object closes,
 * the mask picks the plain constructor, which is used only when all four keys appeared. Otherwise
 * it uses a reflectively found constructor that fills in defaults, which is looked up once and
 * then cached. toJson writes the keys in the same order.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AlsaRioFavoritesResponseDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AlsaRioFavoritesResponseDto>() {

    /**
     * Position in this list is the index selectName returns, so 0 to 3 must stay aligned with the
     * when branches and with the mask bits each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "movies",
        "series",
        "channels",
        "data"
    )

    /**
     * One adapter serves all three string-list fields, and a JSON null for any of them is rejected
     * rather than stored.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            String::class.java
        ),
        emptySet(),
        "movies"
    )

    /**
     * Reads and writes the object found under the JSON key data, which fills the content property;
     * a JSON null is accepted and kept as null.
     */
    private val nullableAlsaRioFavoritesContentDataDtoAdapter: JsonAdapter<AlsaRioFavoritesContentDataDto?> =
        moshi.adapter(
            AlsaRioFavoritesContentDataDto::class.java,
            emptySet(),
            "content"
        )

    @Volatile
    private var constructorRef: Constructor<AlsaRioFavoritesResponseDto>? = null

    override fun fromJson(reader: JsonReader): AlsaRioFavoritesResponseDto {
        var movies: List<String>? = null
        var series: List<String>? = null
        var channels: List<String>? = null
        var content: AlsaRioFavoritesContentDataDto? = null

        // A cleared bit marks a parameter read from JSON; set bits take the constructor's defaults
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            if (index != -1) {
                when (index) {
                    0 -> {
                        movies = listOfStringAdapter.fromJson(reader)
                        if (movies == null) {
                            val e: JsonDataException = Util.unexpectedNull(
                                "movies",
                                "movies",
                                reader
                            )
                            throw e
                        }
                        // Bit i belongs to constructor parameter i: and -2 clears bit 0 for
                        // movies, -3 clears bit 1 for series, -5 clears bit 2 for channels, and -9
                        // clears bit 3 for content.
                        mask = mask and -2
                    }

                    1 -> {
                        series = listOfStringAdapter.fromJson(reader)
                        if (series == null) {
                            val e: JsonDataException = Util.unexpectedNull(
                                "series",
                                "series",
                                reader
                            )
                            throw e
                        }
                        mask = mask and -3
                    }

                    2 -> {
                        channels = listOfStringAdapter.fromJson(reader)
                        if (channels == null) {
                            val e: JsonDataException = Util.unexpectedNull(
                                "channels",
                                "channels",
                                reader
                            )
                            throw e
                        }
                        mask = mask and -5
                    }

                    3 -> {
                        content = nullableAlsaRioFavoritesContentDataDtoAdapter.fromJson(reader)
                        // The bit is cleared even when data is JSON null, so an explicit null
                        // replaces whatever default the class declares for content.
                        mask = mask and -9
                    }
                }
            } else {
                // Unknown keys are consumed with both name and value, so the reader stays
                // positioned on the next property.
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()

        // -16 is -1 with its low four bits cleared, meaning every key was present. The casts
        // cannot fail here because each list branch threw on null before clearing its bit.
        if (mask == -16) {
            return AlsaRioFavoritesResponseDto(
                movies = movies as List<String>,
                series = series as List<String>,
                channels = channels as List<String>,
                content = content
            )
        } else {
            // Example: a body with only movies leaves the mask at -2, with bits 1 to 3 still set,
            // so this constructor fills series, channels and content from their declared defaults.
            // Its extra int takes the mask, and the marker slot takes null.
            val localConstructor = this.constructorRef
                ?: AlsaRioFavoritesResponseDto::class.java.getDeclaredConstructor(
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    AlsaRioFavoritesContentDataDto::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }

            return localConstructor.newInstance(
                movies,
                series,
                channels,
                content,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AlsaRioFavoritesResponseDto?) {
        // Null top-level values are refused here, so callers must wrap the adapter with nullSafe()
        // to write them.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("movies")
        listOfStringAdapter.toJson(writer, value_.movies)
        writer.name("series")
        listOfStringAdapter.toJson(writer, value_.series)
        writer.name("channels")
        listOfStringAdapter.toJson(writer, value_.channels)
        writer.name("data")
        // The name data is always written, and a null content is handed on to the nullable
        // adapter, keeping the output symmetric with what fromJson reads.
        nullableAlsaRioFavoritesContentDataDtoAdapter.toJson(writer, value_.content)
        writer.endObject()
    }

    /**
     * 48 only sets the builder's starting capacity, and the text names the adapter in debugging
     * output.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(")
        append("AlsaRioFavoritesResponseDto")
        append(')')
    }
}
