/*
 * Reads and writes series records as JSON objects, with one key per property. fromJson matches
 * each incoming key against a fixed options table, stores the value in a local slot and clears
 * that slot's bit in a mask. After the object closes, the mask decides between calling the plain
 * constructor and calling the synthetic defaults constructor, which is looked up once and cached
 * and fills in missing optional fields. toJson writes all sixteen keys in declaration order. The
 * per-type adapters are resolved once from the given Moshi instance when the adapter is built.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("REDUNDANT_VISIBILITY_MODIFIER", "DEPRECATION", "unused", "UNCHECKED_CAST", "UNUSED_ANONYMOUS_PARAMETER")
public class AlsaRioSeriesContentDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<AlsaRioSeriesContentDto>() {
  public override fun toString(): String =
      buildString(44) { append("GeneratedJsonAdapter(AlsaRioSeriesContentDto)") }

  /**
   * Key order here fixes the index selectName returns, so index n always lands in paramN and in
   * bit n of the mask; reordering or inserting keys means changing the when branches and the mask
   * constants together.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("id", "category_id", "title", "description", "poster_url", "image_url",
      "backdrop_url", "tmdb_id", "year", "rating", "genres", "content_type", "trailer",
      "created_at", "premium_locked", "is_free")

  /**
   * The last argument names the property in Moshi's error messages; the non-null adapters back
   * required or primitive fields, while the nullable ones accept JSON null.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
      emptySet(), "id")

  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "categoryId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "title")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "description")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "year")

  private val nullableFloatAdapter: JsonAdapter<Float?> =
      moshi.adapter<Float?>(Float::class.javaObjectType, emptySet(), "rating")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "genres")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "premiumLocked")

  /**
   * Caches the reflective constructor; volatile so a value written by one thread is seen by
   * others, and a race only means the lookup runs twice and the same constructor is stored.
   */
  @Volatile
  private var constructorRef: Constructor<AlsaRioSeriesContentDto>? = null

  /**
   * Reads one JSON object; a repeated key overwrites its slot, so the last occurrence wins.
   */
  public override fun fromJson(reader: JsonReader): AlsaRioSeriesContentDto {
    var param0: Long? = null
    var param1: Long? = null
    var param2: String? = null

    // Starts with every bit set; each optional key that appears clears its own bit, bits 0 and 2
    // for id and title are never cleared, and bits 16 and up stay set because there are only
    // sixteen parameters.
    var mask0 = -1

    var param3: String? = null

    var param4: String? = null

    var param5: String? = null

    var param6: String? = null

    var param7: Long? = null

    var param8: Int? = null

    var param9: Float? = null

    var param10: List<String>? = null

    var param11: String? = null

    var param12: String? = null

    var param13: String? = null

    // The booleans start as false rather than null, so the reflective path never passes null for
    // the primitive premiumLocked and isFree parameters.
    var param14: Boolean? = false

    var param15: Boolean? = false

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present with a null value is rejected here as unexpectedNull; a key that
        // is absent is caught only after the loop, as missingProperty.
        0 -> param0 = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> {
          param1 = nullableLongAdapter.fromJson(reader)
          // 0xfffffffd has only bit 1 clear, so this marks categoryId, parameter 1, as supplied
          // even when its value is JSON null.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> param2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        3 -> {
          param3 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          param4 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          param5 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          param6 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          param7 = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          param8 = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          param9 = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          param10 = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          param11 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          param12 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          param13 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          // Unlike the other optional fields, an explicit null here throws, because the property
          // type is non-null Boolean.
          param14 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("premiumLocked",
              "premium_locked", reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          param15 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFree", "is_free",
              reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        -1 -> {
          // Keys outside options come back as -1 and are dropped together with their values, so
          // extra keys do not stop parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equality holds only when every optional key from category_id to is_free appeared. For
    // example, JSON missing only year leaves bit 8 set, giving 0xffff0105, and falls through to
    // the defaults constructor.
    if (mask0 == 0xffff0005.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AlsaRioSeriesContentDto(
          id = param0 ?: throw Util.missingProperty("id", "id", reader),
          title = param2 ?: throw Util.missingProperty("title", "title", reader),
          categoryId = param1,
          description = param3,
          posterUrl = param4,
          imageUrl = param5,
          backdropUrl = param6,
          tmdbId = param7,
          year = param8,
          rating = param9,
          genres = param10,
          contentType = param11,
          trailer = param12,
          createdAt = param13,
          premiumLocked = param14!!,
          isFree = param15!!
      )
    }
    else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          AlsaRioSeriesContentDto::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          Long::class.javaObjectType, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Long::class.javaObjectType,
          Int::class.javaObjectType, Float::class.javaObjectType, List::class.java,
          String::class.java, String::class.java, String::class.java,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the data class order, then the mask, whose set bits tell the synthetic
      // constructor which parameters to replace with their declared defaults, then null for the
      // marker slot.
      return localConstructor.newInstance(
          param0 ?: throw Util.missingProperty("id", "id", reader),
          param1,
          param2 ?: throw Util.missingProperty("title", "title", reader),
          param3,
          param4,
          param5,
          param6,
          param7,
          param8,
          param9,
          param10,
          param11,
          param12,
          param13,
          param14,
          param15,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: AlsaRioSeriesContentDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, including optional fields holding null, which go through the nullable
    // adapters; whether a null is actually emitted follows the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("category_id")
    nullableLongAdapter.toJson(writer, value_.categoryId)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("poster_url")
    nullableStringAdapter.toJson(writer, value_.posterUrl)
    writer.name("image_url")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.name("backdrop_url")
    nullableStringAdapter.toJson(writer, value_.backdropUrl)
    writer.name("tmdb_id")
    nullableLongAdapter.toJson(writer, value_.tmdbId)
    writer.name("year")
    nullableIntAdapter.toJson(writer, value_.year)
    writer.name("rating")
    nullableFloatAdapter.toJson(writer, value_.rating)
    writer.name("genres")
    nullableListOfStringAdapter.toJson(writer, value_.genres)
    writer.name("content_type")
    nullableStringAdapter.toJson(writer, value_.contentType)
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
