/*
 * Converts AlsaRioNotificationParamsDto to and from a JSON object whose keys are series_title,
 * season, episode and count, all of them nullable. fromJson walks the object once, keeps each
 * known value and clears that field's bit in a mask. After the object closes, the mask decides
 * whether the plain constructor or a reflective constructor that takes the mask is used. toJson
 * writes all four keys in a fixed order.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AlsaRioNotificationParamsDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AlsaRioNotificationParamsDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("series_title", "season",
      "episode", "count")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "seriesTitle")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "season")

  @Volatile
  private var constructorRef: Constructor<AlsaRioNotificationParamsDto>? = null

  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("AlsaRioNotificationParamsDto").append(')')
    }

  public override fun fromJson(reader: JsonReader): AlsaRioNotificationParamsDto {
    var seriesTitle: String? = null
    var season: Int? = null
    var episode: Int? = null
    var count: Int? = null
    // Starts with every bit set. Bits 0 to 3 stand for seriesTitle, season, episode and count, and
    // each is cleared when its key is read, so a key given as an explicit JSON null still counts
    // as present. A repeated key overwrites the earlier value.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          seriesTitle = nullableStringAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          season = nullableIntAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          episode = nullableIntAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        3 -> {
          count = nullableIntAdapter.fromJson(reader)
          mask = mask and 8.inv()
        }
      }
    }
    reader.endObject()
    // The mask equals 0xfffffff0 only when all four keys appeared. For example, an object with
    // only season and count leaves the mask at 0xfffffff5, so the else branch runs and seriesTitle
    // and episode take the constructor's declared defaults.
    if (mask == 0xfffffff0.toInt()) {
      return AlsaRioNotificationParamsDto(
        seriesTitle = seriesTitle,
        season = season,
        episode = episode,
        count = count,
      )
    } else {
      // The constructor is looked up once and kept in the volatile field. Two first calls made at
      // the same time may each look it up, and both store the same constructor.
      val localConstructor: Constructor<AlsaRioNotificationParamsDto> = constructorRef ?:
          AlsaRioNotificationParamsDto::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            constructorRef = it
          }
      return localConstructor.newInstance(
        seriesTitle,
        season,
        episode,
        count,
        mask,
        null,
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: AlsaRioNotificationParamsDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("series_title")
    nullableStringAdapter.toJson(writer, value_.seriesTitle)
    writer.name("season")
    nullableIntAdapter.toJson(writer, value_.season)
    writer.name("episode")
    nullableIntAdapter.toJson(writer, value_.episode)
    writer.name("count")
    nullableIntAdapter.toJson(writer, value_.count)
    writer.endObject()
  }
}
