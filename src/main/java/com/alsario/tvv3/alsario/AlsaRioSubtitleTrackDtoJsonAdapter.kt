/*
 * Converts AlsaRioSubtitleTrackDto to and from JSON objects with the keys id, language, label and
 * url. fromJson reads each known key through its own adapter. A JSON null for language or url
 * fails at once, and if either key is missing the read fails after the object closes. Only the
 * optional id and label clear bits in the mask, which then selects the direct constructor or the
 * cached reflective one. toJson writes the four keys in declaration order.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "UseExpressionBody", "DEPRECATION")
class AlsaRioSubtitleTrackDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<AlsaRioSubtitleTrackDto>() {
  /**
   * These positions match both the when branches and the constructor parameter order, so option
   * index i corresponds to mask bit i.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "language", "label", "url")

  @Volatile
  private var constructorRef: Constructor<AlsaRioSubtitleTrackDto>? = null

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  /**
   * This one non-null adapter is shared by language and url; it returns null for a JSON null
   * value, and the callers turn that into an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "language")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "label")

  /**
   * 44 is the exact length: a 21-character prefix, a 22-character type name and one parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("AlsaRioSubtitleTrackDto").append(')') }

  override fun fromJson(reader: JsonReader): AlsaRioSubtitleTrackDto {
    var id: Long? = null
    var language: String? = null
    var label: String? = null
    var url: String? = null
    // Bits 1 and 3 belong to language and url, which have no defaults, so they are never cleared
    // and stay set.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
             id = nullableLongAdapter.fromJson(reader)
             mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
             // An explicit "language": null throws here, naming the key and the reader's position.
             language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language",
                 "language", reader)
        }
        2 -> {
             label = nullableStringAdapter.fromJson(reader)
             mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
             // Like language, a null url is rejected as soon as it is read rather than when the
             // object ends.
             url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffa has bits 0 and 2 clear with bits 1 and 3 set, so this path needs both id and
    // label to be present. For example, {"language":"en","url":"u"} leaves the mask at -1 and uses
    // reflection.
    if (mask == 0xfffffffa.toInt()) {
      // All parameters specified in the constructor are present.
      return AlsaRioSubtitleTrackDto(
          id = id,
          language = language ?: throw Util.missingProperty("language", "language", reader),
          label = label,
          url = url ?: throw Util.missingProperty("url", "url", reader)
      )
    }

    // Reflectively invoke the synthetic defaults constructor.
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<AlsaRioSubtitleTrackDto> =
        this.constructorRef ?:
        AlsaRioSubtitleTrackDto::class.java.getDeclaredConstructor(Long::class.javaObjectType, String::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
    // language and url are checked again here, because a missing required key still reaches this
    // path, and missingProperty reports it.
    return localConstructor.newInstance(
        id,
        language ?: throw Util.missingProperty("language", "language", reader),
        label,
        url ?: throw Util.missingProperty("url", "url", reader),
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: AlsaRioSubtitleTrackDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("language")
    // language and url are written through the non-null adapter because the data class guarantees
    // they hold values.
    stringAdapter.toJson(writer, value_.language)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
