/*
 * Converts between JSON objects and AlsaRioWatchedItemDto using Moshi. fromJson reads the keys in
 * any order into local variables and uses a bit mask to record which optional keys it saw. It then
 * builds the object either directly or through the Kotlin defaults constructor, which it looks up
 * by reflection and caches in constructorRef. toJson always writes all six keys in one fixed
 * order.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AlsaRioWatchedItemDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AlsaRioWatchedItemDto>() {
  /**
   * selectName returns indexes in this order, so the when branches 0 to 5 in fromJson must stay
   * aligned with it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("content_id", "content_type",
      "episode_id", "season_number", "episode_number", "updated_at")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "contentId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "contentType")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "episodeId")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "seasonNumber")

  /**
   * Filled on the first fromJson call that needs defaults and reused after that; if several first
   * calls run at once, each may look it up and any one result is kept.
   */
  @Volatile
  private var constructorRef: Constructor<AlsaRioWatchedItemDto>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("AlsaRioWatchedItemDto").append(')')
  }

  public override fun fromJson(reader: JsonReader): AlsaRioWatchedItemDto {
    reader.beginObject()
    var contentId: Long? = null
    var contentType: String? = null
    var episodeId: Long? = null
    var seasonNumber: Int? = null
    var episodeNumber: Int? = null
    var updatedAt: String? = null
    // Each optional property owns one bit, from contentType at bit 1 through updatedAt at bit 5.
    // All bits start set, and a bit is cleared when its key is read; contentId has no default, so
    // bit 0 always stays set.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            contentId = longAdapter.fromJson(reader)
            // A JSON null for content_id is rejected here, while a missing key is caught later by
            // missingProperty in both construction branches.
            if (contentId == null) {
                throw Util.unexpectedNull("contentId", "content_id", reader)
            }
        }
        1 -> {
            contentType = nullableStringAdapter.fromJson(reader)
            // The bit is cleared even when the value is an explicit null, which then reaches the
            // object as given instead of through the default.
            mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
            episodeId = nullableLongAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
            seasonNumber = nullableIntAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
            episodeNumber = nullableIntAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
            updatedAt = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown keys are discarded together with their values, so extra fields in the input do
          // not fail parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All optional fields present: call the primary constructor, else let the defaults constructor fill the gaps
    return if (mask0 == 0xffffffc1.toInt()) {
      AlsaRioWatchedItemDto(
        contentId = contentId ?: throw Util.missingProperty("contentId", "content_id", reader),
        contentType = contentType,
        episodeId = episodeId,
        seasonNumber = seasonNumber,
        episodeNumber = episodeNumber,
        updatedAt = updatedAt,
      )
    } else {
      // Example: if only content_id and updated_at are present, mask0 ends at 0xffffffdf rather
      // than 0xffffffc1, so this branch runs and the still-set bits 1 to 4 make the constructor
      // use the defaults for those properties.
      val localConstructor: Constructor<AlsaRioWatchedItemDto> = this.constructorRef ?:
          AlsaRioWatchedItemDto::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          String::class.java, Long::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      // The arguments mirror the getDeclaredConstructor signature: the six properties, then mask0,
      // then null in the marker slot.
      localConstructor.newInstance(
          contentId ?: throw Util.missingProperty("contentId", "content_id", reader),
          contentType,
          episodeId,
          seasonNumber,
          episodeNumber,
          updatedAt,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, `value`: AlsaRioWatchedItemDto?) {
    // Null is refused rather than written as a JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content_id")
    longAdapter.toJson(writer, value.contentId)
    writer.name("content_type")
    nullableStringAdapter.toJson(writer, value.contentType)
    writer.name("episode_id")
    nullableLongAdapter.toJson(writer, value.episodeId)
    writer.name("season_number")
    nullableIntAdapter.toJson(writer, value.seasonNumber)
    writer.name("episode_number")
    nullableIntAdapter.toJson(writer, value.episodeNumber)
    writer.name("updated_at")
    nullableStringAdapter.toJson(writer, value.updatedAt)
    writer.endObject()
  }
}
