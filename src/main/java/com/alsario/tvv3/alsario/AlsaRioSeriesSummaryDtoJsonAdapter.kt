/*
 * Converts AlsaRioSeriesSummaryDto to and from JSON with Moshi, handing each field to a per-type
 * adapter obtained once in the constructor. fromJson reads keys in any order and notes in a
 * bitmask which defaulted fields appeared. It then builds the object through Kotlin's synthetic
 * defaults constructor, which it finds by reflection and caches. toJson writes all nine keys in
 * one fixed order.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AlsaRioSeriesSummaryDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AlsaRioSeriesSummaryDto>() {
  /**
   * Position in this list is the index that selectName returns, so cases 0 to 8 in fromJson must
   * keep the same order as these names.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "content",
      "total_seasons", "seasons", "backdrop_url", "trailer", "created_at", "premium_locked",
      "is_free")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val nullableAlsaRioSeriesContentDtoAdapter: JsonAdapter<AlsaRioSeriesContentDto?> =
      moshi.adapter(AlsaRioSeriesContentDto::class.java, emptySet(), "content")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "totalSeasons")

  private val nullableListOfAlsaRioSeasonDtoAdapter: JsonAdapter<List<AlsaRioSeasonDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AlsaRioSeasonDto::class.java), emptySet(),
      "seasons")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "backdropUrl")

  /**
   * One adapter serves both premium_locked and is_free, just as nullableStringAdapter serves all
   * three text fields.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "premiumLocked")

  @Volatile
  private var constructorRef: Constructor<AlsaRioSeriesSummaryDto>? = null

  override fun toString(): String = "GeneratedJsonAdapter(AlsaRioSeriesSummaryDto)"

  override fun fromJson(reader: JsonReader): AlsaRioSeriesSummaryDto {
    var id: Long? = null
    var content: AlsaRioSeriesContentDto? = null
    var totalSeasons: Int? = null
    var seasons: List<AlsaRioSeasonDto>? = null
    var backdropUrl: String? = null
    var trailer: String? = null
    var createdAt: String? = null
    var premiumLocked: Boolean? = false
    var isFree: Boolean? = false
    // Starts with every bit set, and each case below clears the bit of its constructor parameter,
    // from bit 1 for content to bit 8 for is_free. A bit left set tells the defaults constructor
    // to use the declared default. Example: JSON holding only id and trailer gives -1 and
    // 0xffffffdf = 0xffffffdf, so only bit 5 is clear and every other optional field takes its
    // default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of a matching name in options, or -1 for any other key.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name leaves the reader at the next key, so unknown
          // keys are ignored rather than failing.
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for id fails here, while an absent id is reported later when the
          // object is built.
          id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          content = nullableAlsaRioSeriesContentDtoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          totalSeasons = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          seasons = nullableListOfAlsaRioSeasonDtoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          backdropUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          trailer = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          createdAt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          // An explicit null for a non-null flag is rejected rather than treated as absent, which
          // would have given false.
          premiumLocked = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("premiumLocked", "premium_locked", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          isFree = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFree", "is_free",
              reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffe00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly.
      return AlsaRioSeriesSummaryDto(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          content = content,
          totalSeasons = totalSeasons,
          seasons = seasons,
          backdropUrl = backdropUrl,
          trailer = trailer,
          createdAt = createdAt,
          premiumLocked = premiumLocked!!,
          isFree = isFree!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<AlsaRioSeriesSummaryDto> =
          this.constructorRef ?: AlsaRioSeriesSummaryDto::class.java.getDeclaredConstructor(
          Long::class.javaPrimitiveType, AlsaRioSeriesContentDto::class.java,
          Integer::class.java, List::class.java, String::class.java, String::class.java,
          String::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments follow the synthetic constructor's signature: the nine properties, then the
      // mask as an Int, then a null marker. Parameters whose mask bit is still set receive their
      // Kotlin defaults whatever value is passed for them.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          content,
          totalSeasons,
          seasons,
          backdropUrl,
          trailer,
          createdAt,
          premiumLocked,
          isFree,
          mask0,
          null
      )
    }
  }

  /**
   * Every key is handed to its adapter even when its value is null, so the output always lists
   * fields in the order of options.
   */
  override fun toJson(writer: JsonWriter, value_: AlsaRioSeriesSummaryDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("content")
    nullableAlsaRioSeriesContentDtoAdapter.toJson(writer, value_.content)
    writer.name("total_seasons")
    nullableIntAdapter.toJson(writer, value_.totalSeasons)
    writer.name("seasons")
    nullableListOfAlsaRioSeasonDtoAdapter.toJson(writer, value_.seasons)
    writer.name("backdrop_url")
    nullableStringAdapter.toJson(writer, value_.backdropUrl)
    writer.name("trailer")
    nullableStringAdapter.toJson(writer, value_.trailer)
    writer.name("created_at")
    nullableStringAdapter.toJson(writer, value_.createdAt)
    writer.name("premium_locked")
    booleanAdapter.toJson(writer, value_.premiumLocked)
    writer.name("is_free")
    booleanAdapter.toJson(writer, value_.isFree)
    writer.endObject()
  }
}
