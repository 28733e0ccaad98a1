/*
 * Converts between AlsaRioEpisodeDto and JSON objects with snake_case keys, using one Moshi adapter
 * per field type resolved in the constructor. fromJson reads keys in any order into locals and
 * keeps a bitmask of which defaultable fields appeared. That mask picks either the plain
 * constructor or a cached reflective one that fills absent fields with their declared defaults.
 * toJson writes all nine keys in a fixed order, and the cached constructor is the only state kept
 * between calls.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AlsaRioEpisodeDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AlsaRioEpisodeDto>() {
  /**
   * Key order fixes the indices selectName returns, so the when branches in fromJson must stay
   * aligned with it; a new key needs a branch at its new index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "episode_number",
      "season_number", "title", "description", "stream_url", "image_url", "duration", "air_date")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "episodeNumber")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "seasonNumber")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "description")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "duration")

  /**
   * Holds the synthetic defaults constructor after its first lookup, so later partial objects
   * reuse it instead of calling getDeclaredConstructor again; volatile makes a stored reference
   * visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<AlsaRioEpisodeDto>? = null

  override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(").append("AlsaRioEpisodeDto").append(')') }

  override fun fromJson(reader: JsonReader): AlsaRioEpisodeDto {
    var id: Long? = null
    var episodeNumber: Int? = null
    var seasonNumber: Int? = null
    var title: String? = null
    var description: String? = null
    var streamUrl: String? = null
    var imageUrl: String? = null
    var duration: Long? = null
    var airDate: String? = null
    // Starts with every bit set, and bit n stands for constructor parameter n; only defaultable
    // parameters (indices 2 and 4 through 8) ever clear their bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are consumed, name and value, so extra fields in the payload are ignored
          // instead of failing the parse.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null for a required field fails here, while a key that never appears is
        // caught later by missingProperty.
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> episodeNumber = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("episodeNumber", "episode_number", reader)
        2 -> {
          seasonNumber = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        4 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          streamUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          imageUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          duration = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          airDate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffe0b is -1 with bits 2, 4, 5, 6, 7 and 8 cleared, meaning every defaultable key was
    // present; bits 0, 1 and 3 belong to parameters without defaults and stay set.
    if (mask0 == 0xfffffe0b.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return AlsaRioEpisodeDto(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        episodeNumber = episodeNumber ?: throw Util.missingProperty("episodeNumber", "episode_number", reader),
        seasonNumber = seasonNumber,
        title = title ?: throw Util.missingProperty("title", "title", reader),
        description = description,
        streamUrl = streamUrl,
        imageUrl = imageUrl,
        duration = duration,
        airDate = airDate
      )
    } else {
      // Example: an object lacking only duration leaves mask0 at 0xfffffe8b with bit 7 set, so
      // this path runs and the constructor uses duration's declared default in place of the null
      // passed in.
      val localConstructor: Constructor<AlsaRioEpisodeDto> = this.constructorRef ?:
          AlsaRioEpisodeDto::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaObjectType, String::class.java,
          String::class.java, String::class.java, String::class.java, Long::class.javaObjectType,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Required values are still null-checked first, so a missing id, episode_number or title
      // throws before any instance is built; the trailing mask and null marker match the signature
      // looked up above.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          episodeNumber ?: throw Util.missingProperty("episodeNumber", "episode_number", reader),
          seasonNumber,
          title ?: throw Util.missingProperty("title", "title", reader),
          description,
          streamUrl,
          imageUrl,
          duration,
          airDate,
          mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: AlsaRioEpisodeDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("episode_number")
    intAdapter.toJson(writer, value_.episodeNumber)
    writer.name("season_number")
    nullableIntAdapter.toJson(writer, value_.seasonNumber)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("stream_url")
    nullableStringAdapter.toJson(writer, value_.streamUrl)
    writer.name("image_url")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.name("duration")
    nullableLongAdapter.toJson(writer, value_.duration)
    writer.name("air_date")
    nullableStringAdapter.toJson(writer, value_.airDate)
    writer.endObject()
  }
}
