/*
 * Converts AlsaRioProgressItemDto to and from JSON objects with snake_case keys, using Moshi. The
 * constructor builds one sub-adapter per value type, and fromJson and toJson share these along
 * with the options table. fromJson reads keys in any order into locals and records in mask0 which
 * defaultable keys were present. It then calls the plain constructor, or a reflective defaults
 * constructor cached in constructorRef when some keys were absent. toJson writes all eleven keys
 * in one fixed order.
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

class AlsaRioProgressItemDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AlsaRioProgressItemDto>() {
  /**
   * The position of each key here is the index selectName returns, so the when branches in
   * fromJson depend on this order; inserting a key shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("content_id",
      "content_type", "episode_id", "position_seconds", "duration_seconds", "progress_percent",
      "completed", "updated_at", "season_number", "episode_number", "episode_title")

  /**
   * Shared by content_id, position_seconds and duration_seconds; a JSON null for any of them
   * throws rather than falling back to a default.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "contentId")

  /**
   * Reused for content_type, updated_at and episode_title, which all accept JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "contentType")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "episodeId")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "progressPercent")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "completed")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "seasonNumber")

  @Volatile
  private var constructorRef: Constructor<AlsaRioProgressItemDto>? = null

  override fun toString(): String = LocalHelpers.withCapacity(43, "GeneratedJsonAdapter(AlsaRioProgressItemDto)")

  override fun fromJson(reader: JsonReader): AlsaRioProgressItemDto {
    // contentId stays nullable only so a missing key can be detected after the loop; the other
    // locals hold placeholders that the defaults constructor ignores whenever their mask bit is
    // still set.
    var contentId: Long? = null
    var contentType: String? = null
    var episodeId: Long? = null
    var positionSeconds: Long = 0L
    var durationSeconds: Long = 0L
    var progressPercent: Double? = null
    var completed: Boolean = false
    var updatedAt: String? = null
    var seasonNumber: Int? = null
    var episodeNumber: Int? = null
    var episodeTitle: String? = null
    // All 32 bits start set, and each optional key that is read clears its own bit: content_type
    // clears bit 1, and so on up to episode_title at bit 10. Bit 0 is never cleared because
    // contentId has no default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws at once, while an absent content_id is caught after the loop by
        // missingProperty.
        0 -> contentId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentId",
            "content_id", reader)

        1 -> {
          contentType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          episodeId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // A JSON null is rejected, but because this key clears a mask bit, an absent
          // position_seconds takes the constructor's default instead of failing.
          positionSeconds = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "positionSeconds", "position_seconds", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          durationSeconds = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "durationSeconds", "duration_seconds", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          progressPercent = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          completed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("completed",
              "completed", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          updatedAt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          seasonNumber = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          episodeNumber = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          episodeTitle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Discards the whole value of an unrecognised key, including nested objects or arrays,
          // so extra fields do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffff801 is -1 with bits 1 through 10 cleared, meaning every optional key arrived and
    // every argument came from the JSON, so the plain constructor can be used.
    return if (mask0 == 0xfffff801.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      AlsaRioProgressItemDto(
          contentId = contentId ?: throw Util.missingProperty("contentId", "content_id", reader),
          contentType = contentType,
          episodeId = episodeId,
          positionSeconds = positionSeconds,
          durationSeconds = durationSeconds,
          progressPercent = progressPercent,
          completed = completed,
          updatedAt = updatedAt,
          seasonNumber = seasonNumber,
          episodeNumber = episodeNumber,
          episodeTitle = episodeTitle
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<AlsaRioProgressItemDto> =
          this.constructorRef ?: AlsaRioProgressItemDto::class.java.getDeclaredConstructor(
          Long::class.java,
          String::class.java,
          Long::class.javaObjectType,
          Long::class.javaPrimitiveType,
          Long::class.javaPrimitiveType,
          Double::class.javaObjectType,
          Boolean::class.javaPrimitiveType,
          String::class.java,
          Int::class.javaObjectType,
          Int::class.javaObjectType,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      // The mask tells the defaults constructor which arguments to replace. For example, if only
      // episode_title was absent, bit 10 stays set and its default replaces the null passed here.
      // contentId is checked before the call, so a missing content_id throws before reflection
      // runs.
      localConstructor.newInstance(
          contentId ?: throw Util.missingProperty("contentId", "content_id", reader),
          contentType,
          episodeId,
          positionSeconds,
          durationSeconds,
          progressPercent,
          completed,
          updatedAt,
          seasonNumber,
          episodeNumber,
          episodeTitle,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * A null DTO is refused outright; callers needing null output must wrap this adapter with
   * nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: AlsaRioProgressItemDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content_id")
    // The helper is given the next key, content_type, and the following line writes only that
    // key's value with no name call of its own.
    TextUtils2.writeLongField(value_.contentId, longAdapter, writer, "content_type")
    nullableStringAdapter.toJson(writer, value_.contentType)
    writer.name("episode_id")
    nullableLongAdapter.toJson(writer, value_.episodeId)
    writer.name("position_seconds")
    TextUtils2.writeLongField(value_.positionSeconds, longAdapter, writer, "duration_seconds")
    TextUtils2.writeLongField(value_.durationSeconds, longAdapter, writer, "progress_percent")
    nullableDoubleAdapter.toJson(writer, value_.progressPercent)
    writer.name("completed")
    // This uses the same pattern for the boolean: the helper receives updated_at, and the next
    // line writes just its value.
    LocalHelpers.writeBooleanAndName(value_.completed, booleanAdapter, writer, "updated_at")
    nullableStringAdapter.toJson(writer, value_.updatedAt)
    writer.name("season_number")
    nullableIntAdapter.toJson(writer, value_.seasonNumber)
    writer.name("episode_number")
    nullableIntAdapter.toJson(writer, value_.episodeNumber)
    writer.name("episode_title")
    nullableStringAdapter.toJson(writer, value_.episodeTitle)
    writer.endObject()
  }
}
