/*
 * Converts AlsaRioPlaybackConnectionDto to and from JSON with Moshi. fromJson matches each key
 * against the options table, decodes it with a per-type adapter and clears one mask bit per key
 * read. The mask then decides between calling the primary constructor directly or calling, by
 * reflection, Kotlin's default-arguments constructor. toJson writes all seven keys in a fixed
 * order.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AlsaRioPlaybackConnectionDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AlsaRioPlaybackConnectionDto>() {
  /**
   * Key order fixes the index selectName returns, so entry i must match branch i below and mask
   * bit 1 shl i.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("lease_id", "label", "platform",
      "country", "since", "current", "content_title")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "leaseId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "label")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "current")

  /**
   * Caches the reflected defaults constructor across calls; concurrent first calls may each look
   * it up, and all store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<AlsaRioPlaybackConnectionDto>? = null

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("AlsaRioPlaybackConnectionDto").append(')') }

  override fun fromJson(reader: JsonReader): AlsaRioPlaybackConnectionDto {
    var leaseId: Long? = null
    var label: String? = null
    var platform: String? = null
    var country: String? = null
    var since: String? = null
    // Seeded with false so it holds a value even when the key is absent; the mask then sends
    // construction down the defaults path.
    var current: Boolean? = false
    var contentTitle: String? = null
    // Starts with all bits set. Reading all seven keys clears bits 0 to 6, which leaves -128.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          leaseId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          label = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          platform = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          country = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          since = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          // A JSON null here fails the read instead of falling back to false; only a missing key
          // keeps the default.
          current = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("current",
              "current", reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          contentTitle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -128 means every key was present, so all arguments are known and no reflection is needed.
    return if (mask0 == -128) {
      AlsaRioPlaybackConnectionDto(
        leaseId = leaseId,
        label = label,
        platform = platform,
        country = country,
        since = since,
        current = current!!,
        contentTitle = contentTitle
      )
    } else {
      // Set bits mark absent keys. For example, with only since missing the mask is -128 or 0x10,
      // which is -112, so the constructor uses the default null for since.
      val localConstructor: Constructor<AlsaRioPlaybackConnectionDto> = this.constructorRef ?:
          AlsaRioPlaybackConnectionDto::class.java.getDeclaredConstructor(Long::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
        leaseId,
        label,
        platform,
        country,
        since,
        current,
        contentTitle,
        mask0,
        null
      )
    }
  }

  /**
   * Nulls are passed to the writer too; whether they appear depends on its serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: AlsaRioPlaybackConnectionDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lease_id")
    nullableLongAdapter.toJson(writer, value_.leaseId)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.name("platform")
    nullableStringAdapter.toJson(writer, value_.platform)
    writer.name("country")
    nullableStringAdapter.toJson(writer, value_.country)
    writer.name("since")
    nullableStringAdapter.toJson(writer, value_.since)
    writer.name("current")
    booleanAdapter.toJson(writer, value_.current)
    writer.name("content_title")
    nullableStringAdapter.toJson(writer, value_.contentTitle)
    writer.endObject()
  }
}
