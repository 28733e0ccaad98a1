/*
 * Converts AlsaRioContinueWatchingItemDto to and from a JSON object, handing each key to a delegate
 * adapter picked by its index in options. fromJson reads the object once, stores each known value
 * and clears that key's bit in a mask. Afterwards the mask decides between the primary constructor
 * and the synthetic defaults constructor, which is looked up by reflection and kept in
 * constructorRef. toJson writes all thirteen keys in the same order as options.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AlsaRioContinueWatchingItemDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AlsaRioContinueWatchingItemDto>() {
    /**
     * selectName returns a key's position in this list. That position is both the when branch
     * taken and the mask bit cleared (index i clears bit i), so reordering these names breaks
     * decoding unless both are changed to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("content_id", "content_type",
        "episode_id", "position_seconds", "duration_seconds", "progress_percent", "updated_at",
        "title", "poster_url", "backdrop_url", "season_number", "episode_number", "episode_title")

    /**
     * This adapter is shared by content_id, position_seconds and duration_seconds; the last
     * argument only labels the field in error messages.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
        "contentId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "contentType")

    /**
     * Using the boxed type lets episode_id decode a JSON null to null instead of failing.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
        emptySet(), "episodeId")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter<Double?>(Double::class.javaObjectType,
        emptySet(), "progressPercent")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
        emptySet(), "seasonNumber")

    /**
     * This starts out null and is filled by the first fromJson that needs defaults. Concurrent
     * first calls may each do the lookup, and whichever writes last is kept.
     */
    @Volatile
    private var constructorRef: Constructor<AlsaRioContinueWatchingItemDto>? = null

    /**
     * The capacity of 51 is the exact length of "GeneratedJsonAdapter(" (21), the class name (29)
     * and ")" (1).
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("AlsaRioContinueWatchingItemDto").append(')')
    }

    override fun fromJson(reader: JsonReader): AlsaRioContinueWatchingItemDto {
        var contentId: Long? = null
        var contentType: String? = null
        var episodeId: Long? = null
        // These start at the declared default of 0, so the later !! in the direct-constructor
        // branch cannot hit null.
        var positionSeconds: Long? = 0L
        var durationSeconds: Long? = 0L
        var progressPercent: Double? = null
        var updatedAt: String? = null
        var title: String? = null
        var posterUrl: String? = null
        var backdropUrl: String? = null
        var seasonNumber: Int? = null
        var episodeNumber: Int? = null
        var episodeTitle: String? = null
        // All bits start set, meaning "use the default". Reading a key clears its bit, and bit 0
        // for contentId is never cleared because that parameter has no default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // contentId
                    contentId = longAdapter.fromJson(reader)
                    if (contentId == null) {
                        // An explicit JSON null for content_id fails here. An absent content_id is
                        // caught only after the loop, by missingProperty.
                        throw Util.unexpectedNull("contentId", "content_id", reader)
                    }
                }
                1 -> {
                    // contentType
                    contentType = nullableStringAdapter.fromJson(reader)
                    // This clears bit 1. An explicit null still clears it, which gives the same
                    // result as the default of null.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // episodeId
                    episodeId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    // positionSeconds
                    positionSeconds = longAdapter.fromJson(reader)
                    if (positionSeconds == null) {
                        // Unlike the nullable keys, an explicit null here throws rather than being
                        // treated as absent.
                        throw Util.unexpectedNull("positionSeconds", "position_seconds", reader)
                    }
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    // durationSeconds
                    durationSeconds = longAdapter.fromJson(reader)
                    if (durationSeconds == null) {
                        throw Util.unexpectedNull("durationSeconds", "duration_seconds", reader)
                    }
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    // progressPercent
                    progressPercent = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    // updatedAt
                    updatedAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    // title
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    // posterUrl
                    posterUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    // backdropUrl
                    backdropUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    // seasonNumber
                    seasonNumber = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    // episodeNumber
                    episodeNumber = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    // episodeTitle
                    episodeTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName returned -1 without consuming the name, so both the name and its
                    // value must be skipped before the loop reads the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When all twelve defaulted keys were present, bits 1–12 are clear and only bit 0 plus
        // bits 13–31 remain, giving 0xffffe001. In that case the ordinary constructor is called
        // with no reflection.
        if (mask0 == 0xffffe001.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return AlsaRioContinueWatchingItemDto(
                contentId = contentId ?: throw Util.missingProperty("contentId", "content_id",
                    reader),
                contentType = contentType,
                episodeId = episodeId,
                positionSeconds = positionSeconds!!,
                durationSeconds = durationSeconds!!,
                progressPercent = progressPercent,
                updatedAt = updatedAt,
                title = title,
                posterUrl = posterUrl,
                backdropUrl = backdropUrl,
                seasonNumber = seasonNumber,
                episodeNumber = episodeNumber,
                episodeTitle = episodeTitle,
            )
        } else {
            // The parameter list mirrors the constructor's thirteen parameters, followed by an Int
            // mask and the marker that Kotlin's synthetic defaults constructor takes.
            val localConstructor: Constructor<AlsaRioContinueWatchingItemDto> = this.constructorRef ?:
                AlsaRioContinueWatchingItemDto::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                String::class.java, Long::class.javaObjectType, Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType, Double::class.javaObjectType, String::class.java,
                String::class.java, String::class.java, String::class.java,
                Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // Set bits tell the constructor to replace that argument with its default. For
            // example, with only content_id and title present, the mask is 0xffffff7f, so every
            // parameter except contentId and title gets its default. A missing contentId still
            // throws before reflection is used.
            return localConstructor.newInstance(
                contentId ?: throw Util.missingProperty("contentId", "content_id", reader),
                contentType,
                episodeId,
                positionSeconds,
                durationSeconds,
                progressPercent,
                updatedAt,
                title,
                posterUrl,
                backdropUrl,
                seasonNumber,
                episodeNumber,
                episodeTitle,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AlsaRioContinueWatchingItemDto?) {
        // A null top-level value is refused; callers that need null output must wrap the adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, and the nullable ones go through their adapters, so whether a null
        // actually appears depends on the writer's null-serialization setting.
        writer.beginObject()
        writer.name("content_id")
        longAdapter.toJson(writer, value_.contentId)

        writer.name("content_type")
        nullableStringAdapter.toJson(writer, value_.contentType)

        writer.name("episode_id")
        nullableLongAdapter.toJson(writer, value_.episodeId)

        writer.name("position_seconds")
        longAdapter.toJson(writer, value_.positionSeconds)

        writer.name("duration_seconds")
        longAdapter.toJson(writer, value_.durationSeconds)

        writer.name("progress_percent")
        nullableDoubleAdapter.toJson(writer, value_.progressPercent)

        writer.name("updated_at")
        nullableStringAdapter.toJson(writer, value_.updatedAt)

        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)

        writer.name("poster_url")
        nullableStringAdapter.toJson(writer, value_.posterUrl)

        writer.name("backdrop_url")
        nullableStringAdapter.toJson(writer, value_.backdropUrl)

        writer.name("season_number")
        nullableIntAdapter.toJson(writer, value_.seasonNumber)

        writer.name("episode_number")
        nullableIntAdapter.toJson(writer, value_.episodeNumber)

        writer.name("episode_title")
        nullableStringAdapter.toJson(writer, value_.episodeTitle)

        writer.endObject()
    }
}
