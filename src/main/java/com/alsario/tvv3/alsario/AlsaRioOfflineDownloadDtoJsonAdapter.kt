/*
 * Converts AlsaRioOfflineDownloadDto to and from a JSON object keyed by snake_case names. fromJson
 * reads each known key through an adapter for its type and clears a mask bit for every field that
 * has a default. When the object ends, the mask chooses between the direct constructor and a
 * reflectively found constructor that fills in defaults for bits still set. id has no bit and must
 * be present, and toJson writes all seven keys in declaration order.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AlsaRioOfflineDownloadDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AlsaRioOfflineDownloadDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "profile_id",
      "media_content_id", "episode_id", "status", "requested_at", "expires_at")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "profileId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "requestedAt")

  @Volatile
  private var constructorRef: Constructor<AlsaRioOfflineDownloadDto>? = null

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("AlsaRioOfflineDownloadDto").append(')')
    }

  public override fun fromJson(reader: JsonReader): AlsaRioOfflineDownloadDto {
    var id: Long? = null
    var profileId: Long? = null
    var mediaContentId: Long? = null
    var episodeId: Long? = null
    var status: String? = null
    var requestedAt: String? = null
    var expiresAt: String? = null
    // Bits 1 to 6 track profileId, mediaContentId, episodeId, status, requestedAt and expiresAt,
    // in that order. Bit 0 is never cleared because id has no default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for id throws here. A missing id is caught only after the loop, by
        // missingProperty.
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> {
          profileId = nullableLongAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          mediaContentId = nullableLongAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        3 -> {
          episodeId = nullableLongAdapter.fromJson(reader)
          mask = mask and 8.inv()
        }
        4 -> {
          // status is non-nullable, so an explicit null throws. If status is absent, bit 4 stays
          // set and the field later takes its empty-string default.
          status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          requestedAt = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          expiresAt = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffffbf.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffff81 means bits 1 to 6 are all cleared, so every defaulted key was seen. The status
    // cast holds because reading status either stored a non-null string or threw. For example,
    // {"id":5,"status":"ok"} leaves the mask at 0xffffffef, so the else branch runs and the four
    // nullable fields fall back to null.
    if (mask == 0xffffff81.toInt()) {
      return AlsaRioOfflineDownloadDto(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        profileId = profileId,
        mediaContentId = mediaContentId,
        episodeId = episodeId,
        status = status as String,
        requestedAt = requestedAt,
        expiresAt = expiresAt,
      )
    } else {
      // After the first lookup this is cached in the volatile field. Its parameters are the seven
      // fields, then the mask, then a marker argument that is passed as null below.
      val localConstructor: Constructor<AlsaRioOfflineDownloadDto> = constructorRef ?:
          AlsaRioOfflineDownloadDto::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          Long::class.javaObjectType, Long::class.javaObjectType, Long::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      return localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        profileId,
        mediaContentId,
        episodeId,
        status,
        requestedAt,
        expiresAt,
        mask,
        null,
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: AlsaRioOfflineDownloadDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("profile_id")
    nullableLongAdapter.toJson(writer, value_.profileId)
    writer.name("media_content_id")
    nullableLongAdapter.toJson(writer, value_.mediaContentId)
    writer.name("episode_id")
    nullableLongAdapter.toJson(writer, value_.episodeId)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("requested_at")
    nullableStringAdapter.toJson(writer, value_.requestedAt)
    writer.name("expires_at")
    nullableStringAdapter.toJson(writer, value_.expiresAt)
    writer.endObject()
  }
}
