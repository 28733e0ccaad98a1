/*
 * Converts AlsaRioSeasonDto to and from JSON, where season_number is required and id,
 * total_episodes and episodes fall back to the data class defaults when absent. fromJson records
 * which optional keys were seen by clearing bits in a mask. It then calls the primary constructor
 * when all of them were present, or a cached reflective defaults constructor otherwise. toJson
 * writes all four members in a fixed order.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AlsaRioSeasonDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AlsaRioSeasonDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "season_number",
      "total_episodes", "episodes")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "seasonNumber")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "episodeCount")

  private val listOfAlsaRioEpisodeDtoAdapter: JsonAdapter<List<AlsaRioEpisodeDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AlsaRioEpisodeDto::class.java),
      emptySet(), "episodes")

  /**
   * fromJson fills this on first need. It is volatile so other threads see the stored Constructor,
   * and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<AlsaRioSeasonDto>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("AlsaRioSeasonDto").append(')') }

  override fun fromJson(reader: JsonReader): AlsaRioSeasonDto {
    var id: Long? = null
    var seasonNumber: Int? = null
    var episodeCount: Int? = null
    var episodes: List<AlsaRioEpisodeDto>? = null
    // All bits start set. Bit n stands for constructor parameter n and is cleared when that key is
    // read, which means its default is not needed.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          id = this.nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          // seasonNumber has no default, so it never touches the mask; a missing key is reported
          // after the loop.
          seasonNumber = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seasonNumber", "season_number", reader)
        }
        2 -> {
          episodeCount = this.nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          episodes = this.listOfAlsaRioEpisodeDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("episodes", "episodes", reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff2 leaves only bit 1 set, which happens when id, total_episodes and episodes (bits
    // 0, 2 and 3) were all read. For example, without "episodes" the mask is 0xfffffffa and the
    // reflective branch supplies emptyList().
    if (mask0 == 0xfffffff2.toInt()) {
      return AlsaRioSeasonDto(
          id = id,
          seasonNumber = seasonNumber ?: throw Util.missingProperty("seasonNumber", "season_number", reader),
          episodeCount = episodeCount,
          episodes = episodes as List<AlsaRioEpisodeDto>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      var localConstructor = this.constructorRef
      if (localConstructor == null) {
        // The Kotlin defaults constructor takes the four fields, then the Int mask that tells it
        // which defaults to apply, then a DefaultConstructorMarker passed as null.
        localConstructor =
            AlsaRioSeasonDto::class.java.getDeclaredConstructor(Long::class.javaObjectType,
            Int::class.javaPrimitiveType, Int::class.javaObjectType, List::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      return localConstructor.newInstance(
        id,
        seasonNumber ?: throw Util.missingProperty("seasonNumber", "season_number", reader),
        episodeCount,
        episodes,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: AlsaRioSeasonDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.nullableLongAdapter.toJson(writer, value.id)
    writer.name("season_number")
    this.intAdapter.toJson(writer, value.seasonNumber)
    writer.name("total_episodes")
    this.nullableIntAdapter.toJson(writer, value.episodeCount)
    writer.name("episodes")
    this.listOfAlsaRioEpisodeDtoAdapter.toJson(writer, value.episodes)
    writer.endObject()
  }
}
