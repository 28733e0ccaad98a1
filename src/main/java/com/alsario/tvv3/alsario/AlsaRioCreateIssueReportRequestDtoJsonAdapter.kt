/*
 * Converts issue-report requests to and from JSON through Moshi. Reading walks the object's keys
 * and records each value. A bit mask tracks which optional keys appeared. If all five appeared,
 * the primary constructor builds the object; otherwise the Kotlin defaults constructor fills in
 * the absent ones. Writing always emits the seven keys in a fixed order. The lazily cached
 * constructor is the only state shared between calls.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AlsaRioCreateIssueReportRequestDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AlsaRioCreateIssueReportRequestDto>() {
  /**
   * Key order sets the index that selectName returns, so the when branches in fromJson must stay
   * in this same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("content_kind", "category",
      "media_content_id", "episode_id", "description", "app_version", "device_info")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "contentKind")

  /**
   * Boxed Long type, so that a JSON null reads as a Kotlin null rather than failing as a
   * primitive.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "mediaContentId")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "description")

  /**
   * Cached after the first reflective lookup; if threads race, each just repeats the lookup and
   * stores an equal constructor.
   */
  @Volatile
  private var constructorRef: Constructor<AlsaRioCreateIssueReportRequestDto>? = null

  /**
   * Capacity 55 is exactly the length of the finished string: 21 + 33 + 1 characters.
   */
  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("AlsaRioCreateIssueReportRequestDto").append(')') }

  /**
   * A required key that is present with a null value fails right away with unexpectedNull, while
   * one that is absent fails after the loop with missingProperty.
   */
  override fun fromJson(reader: JsonReader): AlsaRioCreateIssueReportRequestDto {
    var contentKind: String? = null
    var category: String? = null
    var mediaContentId: Long? = null
    var episodeId: Long? = null
    var description: String? = null
    var appVersion: String? = null
    var deviceInfo: String? = null
    // Starts with all bits set; bits 2 to 6 stand for the five optional parameters, and each is
    // cleared when its key is read, even if the value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          contentKind = stringAdapter.fromJson(reader)
          if (contentKind == null) {
            throw Util.unexpectedNull("contentKind", "content_kind", reader)
          }
        }
        1 -> {
          category = stringAdapter.fromJson(reader)
          if (category == null) {
            throw Util.unexpectedNull("category", "category", reader)
          }
        }
        2 -> {
          mediaContentId = nullableLongAdapter.fromJson(reader)
          // Clears bit 2; for example, -1 and 0xFFFFFFFB leaves only that bit off.
          mask0 = mask0 and 0xFFFFFFFB.toInt()
        }
        3 -> {
          episodeId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFF7.toInt()
        }
        4 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFEF.toInt()
        }
        5 -> {
          appVersion = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFDF.toInt()
        }
        6 -> {
          deviceInfo = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFBF.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFF83 is -1 with bits 2 to 6 cleared, meaning every optional key was seen; if only
    // media_content_id arrived, the mask is 0xFFFFFFFB and the else branch runs.
    if (mask0 == 0xFFFFFF83.toInt()) {
      // All parameters with default values are present, so we can use the lone constructor directly.
      return AlsaRioCreateIssueReportRequestDto(
          contentKind = contentKind ?: throw Util.missingProperty("contentKind", "content_kind",
              reader),
          category = category ?: throw Util.missingProperty("category", "category", reader),
          mediaContentId = mediaContentId,
          episodeId = episodeId,
          description = description,
          appVersion = appVersion,
          deviceInfo = deviceInfo,
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          AlsaRioCreateIssueReportRequestDto::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, Long::class.javaObjectType, Long::class.javaObjectType,
              String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask's set bits tell the synthetic constructor which parameters take their declared
      // defaults; the trailing null fills the marker parameter.
      return localConstructor.newInstance(contentKind ?: throw Util.missingProperty("contentKind",
          "content_kind", reader), category ?: throw Util.missingProperty("category", "category",
          reader), mediaContentId, episodeId, description, appVersion, deviceInfo, mask0,
          null)
    }
  }

  /**
   * Whether the null optional fields actually appear in the output depends on the writer's
   * serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: AlsaRioCreateIssueReportRequestDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content_kind")
    stringAdapter.toJson(writer, value_.contentKind)
    writer.name("category")
    stringAdapter.toJson(writer, value_.category)
    writer.name("media_content_id")
    nullableLongAdapter.toJson(writer, value_.mediaContentId)
    writer.name("episode_id")
    nullableLongAdapter.toJson(writer, value_.episodeId)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("app_version")
    nullableStringAdapter.toJson(writer, value_.appVersion)
    writer.name("device_info")
    nullableStringAdapter.toJson(writer, value_.deviceInfo)
    writer.endObject()
  }
}
