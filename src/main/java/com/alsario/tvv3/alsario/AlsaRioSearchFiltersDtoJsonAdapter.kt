/*
 * Converts AlsaRioSearchFiltersDto to and from a JSON object with genres, years and languages
 * arrays, each read through its own list adapter obtained from Moshi. fromJson clears one bit of
 * mask0 for each field it finds. It uses the primary constructor when all three fields appeared;
 * otherwise it uses the cached reflective constructor, so missing lists take their empty defaults.
 * toJson always writes all three keys.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.alsario.tvv3.data.local.LocalHelpers
import java.lang.reflect.Constructor

class AlsaRioSearchFiltersDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AlsaRioSearchFiltersDto>() {
  /**
   * selectName returns positions in this list, and the when branches in fromJson rely on them: 0
   * is genres, 1 is years, 2 is languages.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("genres", "years", "languages")

  private val listOfAlsaRioSearchGenreFilterDtoAdapter: JsonAdapter<List<AlsaRioSearchGenreFilterDto>>
      = moshi.adapter(Types.newParameterizedType(List::class.java,
      AlsaRioSearchGenreFilterDto::class.java), emptySet(), "genres")

  /**
   * Elements are read as boxed Integers, since a List cannot hold primitive ints.
   */
  private val listOfIntAdapter: JsonAdapter<List<Int>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, Int::class.javaObjectType), emptySet(), "years")

  private val listOfAlsaRioSearchLanguageFilterDtoAdapter:
      JsonAdapter<List<AlsaRioSearchLanguageFilterDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      AlsaRioSearchLanguageFilterDto::class.java), emptySet(), "languages")

  @Volatile
  private var constructorRef: Constructor<AlsaRioSearchFiltersDto>? = null

  override fun toString(): String = LocalHelpers.withCapacity(44,
      "GeneratedJsonAdapter(AlsaRioSearchFiltersDto)")

  override fun fromJson(reader: JsonReader): AlsaRioSearchFiltersDto {
    var genres: List<AlsaRioSearchGenreFilterDto>? = null
    var years: List<Int>? = null
    var languages: List<AlsaRioSearchLanguageFilterDto>? = null
    // Bits are cleared for properties that were present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Although the property has a default, an explicit JSON null is rejected here rather
          // than replaced by the empty list.
          genres = listOfAlsaRioSearchGenreFilterDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("genres", "genres", reader)
          // Bit 0 stands for genres, bit 1 for years and bit 2 for languages.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          years = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("years", "years", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          languages = listOfAlsaRioSearchLanguageFilterDtoAdapter.fromJson(reader) ?: throw
                  Util.unexpectedNull("languages", "languages", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 has bits 0 to 2 cleared, so all three lists were read and the casts below cannot
    // meet null.
    if (mask0 == 0xfffffff8.toInt()) {
      return AlsaRioSearchFiltersDto(
          genres = genres as List<AlsaRioSearchGenreFilterDto>,
          years = years as List<Int>,
          languages = languages as List<AlsaRioSearchLanguageFilterDto>,
      )
    }
    // Absent properties take their defaults through the synthetic defaults constructor.
    val localConstructor: Constructor<AlsaRioSearchFiltersDto> = this.constructorRef
        ?: AlsaRioSearchFiltersDto::class.java.getDeclaredConstructor(List::class.java,
            List::class.java, List::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // For example, {"years":[2020]} leaves mask0 at 0xfffffffd; bits 0 and 2 stay set, so genres
    // and languages come out as empty lists and only years is taken from the JSON.
    return localConstructor.newInstance(
        genres,
        years,
        languages,
        mask0,
        null,
    )
  }

  override fun toJson(writer: JsonWriter, value_: AlsaRioSearchFiltersDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Empty lists are still written as empty arrays, so the output never omits a key.
    writer.name("genres")
    listOfAlsaRioSearchGenreFilterDtoAdapter.toJson(writer, value_.genres)
    writer.name("years")
    listOfIntAdapter.toJson(writer, value_.years)
    writer.name("languages")
    listOfAlsaRioSearchLanguageFilterDtoAdapter.toJson(writer, value_.languages)
    writer.endObject()
  }
}
