/*
 * Converts between a stream's JSON object and AlsaRioStreamDto in both directions, using Moshi's
 * streaming reader and writer. Each property goes through a per-type adapter that is fetched once
 * from the Moshi instance when the adapter is built. Reading collects every value into a local and
 * records in a bit mask which defaulted properties appeared. It then calls the primary
 * constructor, or, when any defaulted property was absent, a cached reflective defaults
 * constructor so the data class fills in its own defaults. Writing emits all 24 keys in one fixed
 * order.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AlsaRioStreamDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AlsaRioStreamDto>() {
  /**
   * Key order matters because selectName returns the index of the matched key, and the branches 0
   * to 23 in fromJson assume exactly this order. Inserting or reordering a key without renumbering
   * those branches sends values to the wrong property; for example, index 10, drm_keys_json, feeds
   * drmKeysExo.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "description"
      , "quality", "language", "format", "stream_url", "drm_type", "license_server_url",
      "drm_headers", "drm_keys_json", "drm_keys", "origin", "user_agent", "referer", "custom_headers",
      "proxy_url", "doh_url", "subtitle_url", "subtitles", "requires_auth", "is_internal_stream",
      "embed", "max_video_height")

  /**
   * One adapter per value type is shared by every property of that type, so nullableStringAdapter
   * reads title, description and all the other optional strings.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "streamUrl")

  private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "drmHeaders")

  private val nullableListOfAlsaRioSubtitleTrackDtoAdapter:
      JsonAdapter<List<AlsaRioSubtitleTrackDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AlsaRioSubtitleTrackDto::class.java),
      emptySet(), "subtitles")

  /**
   * All three flags share this adapter, and a JSON null for any of them is rejected in fromJson
   * rather than replaced by the default.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "requiresAuth")

  /**
   * The boxed Int type keeps a JSON null for max_video_height as null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "maxVideoHeight")

  @Volatile
  private var constructorRef: Constructor<AlsaRioStreamDto>? = null

  /**
   * The capacity of 37 is the exact length of the result: a 21-character prefix, the 15-character
   * type name and the closing parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("AlsaRioStreamDto").append(')')
      }

  /**
   * Unknown keys are skipped and a repeated key keeps its last value. Parsing fails on a missing
   * id or stream_url, or on a JSON null in id, stream_url or any of the three flags.
   */
  override fun fromJson(reader: JsonReader): AlsaRioStreamDto {
    var id: Long? = null
    var title: String? = null
    var description: String? = null
    var quality: String? = null
    var language: String? = null
    var format: String? = null
    var streamUrl: String? = null
    var drmType: String? = null
    var licenseServerUrl: String? = null
    var drmHeaders: Map<String, String>? = null
    var drmKeysExo: String? = null
    var drmKeys: String? = null
    var origin: String? = null
    var userAgent: String? = null
    var referer: String? = null
    var customHeaders: String? = null
    var proxyUrl: String? = null
    var dohUrl: String? = null
    var subtitleUrl: String? = null
    var subtitles: List<AlsaRioSubtitleTrackDto>? = null
    // Seeded with false only so that the !! in the direct constructor call type-checks. When these
    // keys are absent, their mask bits stay set and the passed value is ignored.
    var requiresAuth: Boolean? = false
    var isInternalStream: Boolean? = false
    var embed: Boolean? = false
    var maxVideoHeight: Int? = null
    // Bit i stands for constructor parameter i and starts set, meaning "use the default". Reading
    // a defaulted property clears its bit, while bits 0 and 6 (id and stream_url) are never
    // cleared because those parameters have no default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // id clears no bit, and a JSON null fails at once. A missing id is detected only after the
        // object has been fully read.
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> {
          title = nullableStringAdapter.fromJson(reader)
          // The bit is cleared even for an explicit JSON null, so "title": null passes null to the
          // constructor rather than the class default.
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          quality = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          language = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          format = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> streamUrl = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("streamUrl", "stream_url", reader)
        7 -> {
          drmType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          licenseServerUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          drmHeaders = nullableMapOfStringStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          drmKeysExo = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        11 -> {
          drmKeys = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 11).inv()
        }
        12 -> {
          origin = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 12).inv()
        }
        13 -> {
          userAgent = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 13).inv()
        }
        14 -> {
          referer = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 14).inv()
        }
        15 -> {
          customHeaders = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 15).inv()
        }
        16 -> {
          proxyUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 16).inv()
        }
        17 -> {
          dohUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 17).inv()
        }
        18 -> {
          subtitleUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 18).inv()
        }
        19 -> {
          subtitles = nullableListOfAlsaRioSubtitleTrackDtoAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 19).inv()
        }
        20 -> {
          // A JSON null fails immediately instead of falling back to the default, unlike the
          // nullable properties above.
          requiresAuth = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("requiresAuth", "requires_auth", reader)
          mask0 = mask0 and (1 shl 20).inv()
        }
        21 -> {
          isInternalStream = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isInternalStream", "is_internal_stream", reader)
          mask0 = mask0 and (1 shl 21).inv()
        }
        22 -> {
          embed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("embed", "embed",
              reader)
          mask0 = mask0 and (1 shl 22).inv()
        }
        23 -> {
          maxVideoHeight = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 23).inv()
        }
      }
    }
    reader.endObject()
    // 0xff000041 has only bits 24 to 31, bit 6 and bit 0 set, so equality means all 22 defaulted
    // properties appeared. A body with every key reaches this value and takes the direct call.
    // Omitting only embed leaves bit 22 set, giving 0xff400041, which takes the reflective route,
    // as does a body with just id and stream_url, whose mask stays at -1.
    if (mask0 == 0xff000041.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AlsaRioStreamDto(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          title = title,
          description = description,
          quality = quality,
          language = language,
          format = format,
          streamUrl = streamUrl ?: throw Util.missingProperty("streamUrl", "stream_url", reader),
          drmType = drmType,
          licenseServerUrl = licenseServerUrl,
          drmHeaders = drmHeaders,
          drmKeysExo = drmKeysExo,
          drmKeys = drmKeys,
          origin = origin,
          userAgent = userAgent,
          referer = referer,
          customHeaders = customHeaders,
          proxyUrl = proxyUrl,
          dohUrl = dohUrl,
          subtitleUrl = subtitleUrl,
          subtitles = subtitles,
          requiresAuth = requiresAuth!!,
          isInternalStream = isInternalStream!!,
          embed = embed!!,
          maxVideoHeight = maxVideoHeight
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor, then construct the instance
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<AlsaRioStreamDto> = this.constructorRef ?:
          AlsaRioStreamDto::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java, Map::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java,
          List::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The lookup above lists the 24 parameter types, then the int mask and the marker class, and
      // it must match the data class exactly or getDeclaredConstructor throws. The arguments
      // follow the same layout, with null passed for the marker. Parameters whose mask bit is
      // still set take their declared defaults. The id and stream_url checks repeat here, so a
      // missing required key fails on this path too.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          title,
          description,
          quality,
          language,
          format,
          streamUrl ?: throw Util.missingProperty("streamUrl", "stream_url", reader),
          drmType,
          licenseServerUrl,
          drmHeaders,
          drmKeysExo,
          drmKeys,
          origin,
          userAgent,
          referer,
          customHeaders,
          proxyUrl,
          dohUrl,
          subtitleUrl,
          subtitles,
          requiresAuth,
          isInternalStream,
          embed,
          maxVideoHeight,
          mask0,
          null
      )
    }
  }

  /**
   * Writes keys in the same order as options, using JSON names, so drmKeysExo goes out as
   * drm_keys_json. A null property is handed to the writer as a JSON null, and whether it appears
   * depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: AlsaRioStreamDto?) {
    // Only a non-null object can be written here; a caller that needs to write null uses the
    // nullSafe() wrapper the message names.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("quality")
    nullableStringAdapter.toJson(writer, value_.quality)
    writer.name("language")
    nullableStringAdapter.toJson(writer, value_.language)
    writer.name("format")
    nullableStringAdapter.toJson(writer, value_.format)
    writer.name("stream_url")
    stringAdapter.toJson(writer, value_.streamUrl)
    writer.name("drm_type")
    nullableStringAdapter.toJson(writer, value_.drmType)
    writer.name("license_server_url")
    nullableStringAdapter.toJson(writer, value_.licenseServerUrl)
    writer.name("drm_headers")
    nullableMapOfStringStringAdapter.toJson(writer, value_.drmHeaders)
    writer.name("drm_keys_json")
    nullableStringAdapter.toJson(writer, value_.drmKeysExo)
    writer.name("drm_keys")
    nullableStringAdapter.toJson(writer, value_.drmKeys)
    writer.name("origin")
    nullableStringAdapter.toJson(writer, value_.origin)
    writer.name("user_agent")
    nullableStringAdapter.toJson(writer, value_.userAgent)
    writer.name("referer")
    nullableStringAdapter.toJson(writer, value_.referer)
    writer.name("custom_headers")
    nullableStringAdapter.toJson(writer, value_.customHeaders)
    writer.name("proxy_url")
    nullableStringAdapter.toJson(writer, value_.proxyUrl)
    writer.name("doh_url")
    nullableStringAdapter.toJson(writer, value_.dohUrl)
    writer.name("subtitle_url")
    nullableStringAdapter.toJson(writer, value_.subtitleUrl)
    writer.name("subtitles")
    nullableListOfAlsaRioSubtitleTrackDtoAdapter.toJson(writer, value_.subtitles)
    writer.name("requires_auth")
    booleanAdapter.toJson(writer, value_.requiresAuth)
    writer.name("is_internal_stream")
    booleanAdapter.toJson(writer, value_.isInternalStream)
    writer.name("embed")
    booleanAdapter.toJson(writer, value_.embed)
    writer.name("max_video_height")
    nullableIntAdapter.toJson(writer, value_.maxVideoHeight)
    writer.endObject()
  }
}
