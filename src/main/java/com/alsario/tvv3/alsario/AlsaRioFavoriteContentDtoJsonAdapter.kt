/*
 * Reads and writes AlsaRioFavoriteContentDto as a JSON object with eleven snake_case keys, handing
 * each value to one of four adapters obtained from the Moshi instance. fromJson matches keys by
 * their position in options, collects the values into locals and clears one mask bit for each
 * optional key it sees. When every optional key was present it calls the constructor directly;
 * otherwise it uses a reflectively found constructor that takes the mask, so omitted parameters
 * keep their defaults. toJson always writes all eleven keys in a fixed order, and constructorRef
 * caches the reflective constructor between decodes.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AlsaRioFavoriteContentDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<AlsaRioFavoriteContentDto>() {
    /**
     * Each name's position here is the index that selectName returns, so the when branches in
     * fromJson depend on this order; reordering or inserting a name shifts every branch after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "category_id", "title",
        "description", "poster_url", "image_url", "backdrop_url", "tmdb_id", "year", "content_type",
        "favorited_at")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "categoryId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "description")

    /**
     * Filled on the first decode that lacks an optional key and reused afterwards; the volatile
     * write makes it visible to other threads, and a racing second lookup only stores the same
     * constructor again.
     */
    @Volatile
    private var constructorRef: Constructor<AlsaRioFavoriteContentDto>? = null

    override fun fromJson(reader: JsonReader): AlsaRioFavoriteContentDto {
        var id: Long? = null
        var categoryId: Long? = null
        var title: String? = null
        var description: String? = null
        var posterUrl: String? = null
        var imageUrl: String? = null
        var backdropUrl: String? = null
        var tmdbId: Long? = null
        var year: Long? = null
        var contentType: String? = null
        var favoritedAt: String? = null
        // Starts with every bit set; bit n stands for constructor parameter n, and a cleared bit
        // means that key was read from the JSON. Bits 0 (id) and 2 (title) are never cleared
        // because those parameters are required.
        var mask = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a required field fails here with unexpectedNull,
                    // while an absent key is caught after the loop by missingProperty.
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                }

                1 -> {
                    categoryId = nullableLongAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null is
                    // passed on instead of the parameter's default; a repeated key just overwrites
                    // the local.
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                            "title", reader)
                }

                3 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    posterUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }

                5 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }

                6 -> {
                    backdropUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }

                7 -> {
                    tmdbId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }

                8 -> {
                    year = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }

                9 -> {
                    contentType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }

                10 -> {
                    favoritedAt = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffbff.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffff805 keeps only bits 0, 2 and 11 upward set, meaning all nine optional keys
        // appeared, so the plain constructor receives every value. If the JSON held only id, title
        // and description, mask would be 0xfffffff7 and the reflective path below would run.
        if (mask == 0xfffff805.toInt()) {
            return AlsaRioFavoriteContentDto(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                categoryId = categoryId,
                title = title ?: throw Util.missingProperty("title", "title", reader),
                description = description,
                posterUrl = posterUrl,
                imageUrl = imageUrl,
                backdropUrl = backdropUrl,
                tmdbId = tmdbId,
                year = year,
                contentType = contentType,
                favoritedAt = favoritedAt
            )
        }
        // Kotlin's defaults-aware constructor takes the eleven fields, then the int mask whose set
        // bits make it use each parameter's default, then a marker argument that is passed as
        // null.
        val localConstructor: Constructor<AlsaRioFavoriteContentDto> =
            this.constructorRef ?:
                AlsaRioFavoriteContentDto::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                Long::class.javaObjectType, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, Long::class.javaObjectType,
                Long::class.javaObjectType, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            categoryId,
            title ?: throw Util.missingProperty("title", "title", reader),
            description,
            posterUrl,
            imageUrl,
            backdropUrl,
            tmdbId,
            year,
            contentType,
            favoritedAt,
            mask,
            null
        )
    }

    /**
     * Null optional fields are still handed to their adapters, and the key order here matches
     * options.
     */
    override fun toJson(writer: JsonWriter, value_: AlsaRioFavoriteContentDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("category_id")
        nullableLongAdapter.toJson(writer, value_.categoryId)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("poster_url")
        nullableStringAdapter.toJson(writer, value_.posterUrl)
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("backdrop_url")
        nullableStringAdapter.toJson(writer, value_.backdropUrl)
        writer.name("tmdb_id")
        nullableLongAdapter.toJson(writer, value_.tmdbId)
        writer.name("year")
        nullableLongAdapter.toJson(writer, value_.year)
        writer.name("content_type")
        nullableStringAdapter.toJson(writer, value_.contentType)
        writer.name("favorited_at")
        nullableStringAdapter.toJson(writer, value_.favoritedAt)
        writer.endObject()
    }

    /**
     * The capacity 46 is the exact length of the result: 21 for the prefix, 24 for the type name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("AlsaRioFavoriteContentDto").append(')')
        }
}
