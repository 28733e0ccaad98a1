/*
 * Reads and writes AlsaRioRequestOfflineDownloadDto as a JSON object with media_content_id and
 * episode_id. fromJson matches each key through options to pick the field's adapter, and records
 * in mask0 whether the defaultable episode_id appeared. It then builds the object either through
 * the primary constructor or through a cached reflective defaults constructor. toJson writes both
 * fields and emits episode_id even when it is null.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.alsario.tvv3.data.local.LocalHelpers
import java.lang.reflect.Constructor
import lf.TextUtils2

class AlsaRioRequestOfflineDownloadDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AlsaRioRequestOfflineDownloadDto>() {
  /**
   * selectName returns positions in this list, so its order must match the when branches in
   * fromJson: 0 is media_content_id and 1 is episode_id.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("media_content_id",
      "episode_id")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "mediaContentId")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "episodeId")

  /**
   * Caches the reflective defaults constructor; concurrent first calls may each look it up, but
   * they all store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<AlsaRioRequestOfflineDownloadDto>? = null

  /**
   * 53 is the length of the adapter name passed along.
   */
  override fun toString(): String = LocalHelpers.withCapacity(53,
      "GeneratedJsonAdapter(AlsaRioRequestOfflineDownloadDto)")

  override fun fromJson(reader: JsonReader): AlsaRioRequestOfflineDownloadDto {
    var mediaContentId: Long? = null
    var episodeId: Long? = null
    // Bits are cleared for optional properties that were present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for this required field fails at once, and a repeated key overwrites the
        // earlier value.
        0 -> mediaContentId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mediaContentId", "media_content_id", reader)
        1 -> {
          episodeId = nullableLongAdapter.fromJson(reader)
          // Clearing bit 1 marks episode_id as present, even when its value is an explicit null.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only bit 1 is tracked, so this equality means episode_id appeared and no default is needed.
    if (mask0 == 0xfffffffd.toInt()) {
      return AlsaRioRequestOfflineDownloadDto(
          mediaContentId = mediaContentId ?: throw Util.missingProperty("mediaContentId", "media_content_id", reader),
          episodeId = episodeId,
      )
    }
    // Absent properties take their defaults through the synthetic defaults constructor.
    val localConstructor: Constructor<AlsaRioRequestOfflineDownloadDto> = this.constructorRef
        ?: AlsaRioRequestOfflineDownloadDto::class.java.getDeclaredConstructor(
            Long::class.javaPrimitiveType, Long::class.javaObjectType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // When mask0 still has bit 1 set, the constructor uses episodeId's default; for example,
    // {"media_content_id":5} leaves mask0 at -1 and yields a null episodeId.
    return localConstructor.newInstance(
        mediaContentId ?: throw Util.missingProperty("mediaContentId", "media_content_id", reader),
        episodeId,
        mask0,
        null,
    )
  }

  override fun toJson(writer: JsonWriter, value_: AlsaRioRequestOfflineDownloadDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("media_content_id")
    // Unlike the other key, episode_id is not written with writer.name; it goes to
    // TextUtils2.writeLongField together with the mediaContentId value, and the episode value is
    // written straight after.
    TextUtils2.writeLongField(value_.mediaContentId, longAdapter, writer, "episode_id")
    nullableLongAdapter.toJson(writer, value_.episodeId)
    writer.endObject()
  }
}
