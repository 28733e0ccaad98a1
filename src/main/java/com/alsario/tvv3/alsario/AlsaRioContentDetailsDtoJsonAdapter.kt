/*
 * Converts AlsaRioContentDetailsDto to and from JSON objects with Moshi's streaming reader and
 * writer. At construction, one delegate adapter per value type is fetched from the supplied Moshi
 * instance. fromJson matches each key against a fixed name table, decodes its value with the
 * matching delegate, and records in a bit mask which optional keys appeared. That mask then picks
 * between the plain constructor and the Kotlin default-argument constructor, which is found by
 * reflection and cached. toJson writes the same keys back in table order.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Holds no per-call state apart from the cached constructor, so one instance can serve repeated
 * reads and writes.
 */
class AlsaRioContentDetailsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AlsaRioContentDetailsDto>() {
  /**
   * A name's position in this table is both its branch number in fromJson's when and its bit in
   * mask0, so reordering or inserting a name shifts both. Keys are matched exactly: relatedContent
   * must arrive in camelCase, while the other multi-word keys are snake_case.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "description",
      "poster_url", "image_url", "backdrop_url", "duration", "year", "rating", "genres",
      "content_type", "stream_url", "cast", "director", "trailer", "episodes", "seasons",
      "relatedContent", "subtitle_url", "subtitles", "premium_locked", "is_free", "offers",
      "ppv_only", "purchased", "rental_expires_at")

  /**
   * The last argument names a property only for Moshi's lookup and error reporting; each delegate
   * is then reused for every field of its type.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * This one nullable-string delegate serves all ten nullable text fields, from description
   * through rentalExpiresAt.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "duration")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "year")

  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "rating")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "genres")

  private val nullableListOfAlsaRioCastMemberDtoAdapter: JsonAdapter<List<AlsaRioCastMemberDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AlsaRioCastMemberDto::class.java),
      emptySet(), "cast")

  private val nullableListOfAlsaRioEpisodeDtoAdapter: JsonAdapter<List<AlsaRioEpisodeDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AlsaRioEpisodeDto::class.java),
      emptySet(), "episodes")

  private val nullableListOfAlsaRioSeasonDtoAdapter: JsonAdapter<List<AlsaRioSeasonDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AlsaRioSeasonDto::class.java),
      emptySet(), "seasons")

  private val nullableListOfAlsaRioContentItemDtoAdapter: JsonAdapter<List<AlsaRioContentItemDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AlsaRioContentItemDto::class.java),
      emptySet(), "relatedContent")

  private val nullableListOfAlsaRioSubtitleTrackDtoAdapter:
      JsonAdapter<List<AlsaRioSubtitleTrackDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AlsaRioSubtitleTrackDto::class.java),
      emptySet(), "subtitles")

  /**
   * Shared by premiumLocked, isFree, ppvOnly and purchased; fromJson turns any null result from it
   * into an error, because these properties are non-null.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "premiumLocked")

  private val nullableListOfAlsaRioContentOfferDtoAdapter: JsonAdapter<List<AlsaRioContentOfferDto>?>
      = moshi.adapter(Types.newParameterizedType(List::class.java, AlsaRioContentOfferDto::class.java),
      emptySet(), "offers")

  /**
   * Caches the reflective constructor lookup. If two threads race, both look it up and store
   * equivalent objects, and volatile makes a stored value visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<AlsaRioContentDetailsDto>? = null

  /**
   * Returns a fixed label naming the target type; 45 is only the builder's starting capacity.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("AlsaRioContentDetailsDto").append(')') }

  /**
   * Reads one JSON object into locals, then builds the DTO. It throws if id or title is absent or
   * null, or if a non-null Boolean field is null.
   */
  override fun fromJson(reader: JsonReader): AlsaRioContentDetailsDto {
    var id: Long? = null
    var title: String? = null
    var description: String? = null
    var poster_url: String? = null
    var image_url: String? = null
    var backdrop_url: String? = null
    var duration: Long? = null
    var year: Int? = null
    var rating: Float? = null
    var genres: List<String>? = null
    var content_type: String? = null
    var stream_url: String? = null
    var cast: List<AlsaRioCastMemberDto>? = null
    var director: String? = null
    var trailer: String? = null
    var episodes: List<AlsaRioEpisodeDto>? = null
    var seasons: List<AlsaRioSeasonDto>? = null
    var relatedContent: List<AlsaRioContentItemDto>? = null
    var subtitle_url: String? = null
    var subtitles: List<AlsaRioSubtitleTrackDto>? = null
    // These false starting values reach the object only when the key was present. When a bit stays
    // set, the defaults constructor ignores the passed value and applies the property's declared
    // default.
    var premiumLocked: Boolean = false
    var isFree: Boolean = false
    var offers: List<AlsaRioContentOfferDto>? = null
    var ppvOnly: Boolean = false
    var purchased: Boolean = false
    var rentalExpiresAt: String? = null
    // Each cleared bit marks a field with a default value that was present in the JSON.
    var mask0 = -1
    // beginObject fails if the next token is not an object, so an array or a primitive here is
    // rejected before any field is read.
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 when the key is not in the table.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // id and title get no mask bit because they have no default. A JSON null fails here, and
        // an absent key fails later through missingProperty.
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        2 -> {
          description = nullableStringAdapter.fromJson(reader)
          // (1 shl 2).inv() is all ones except bit 2, so the AND clears only bit 2. An explicit
          // JSON null still clears the bit, so a present null replaces the declared default with
          // null.
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          poster_url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          image_url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          backdrop_url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          duration = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          year = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          rating = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          genres = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          content_type = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        11 -> {
          stream_url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 11).inv()
        }
        12 -> {
          cast = nullableListOfAlsaRioCastMemberDtoAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 12).inv()
        }
        13 -> {
          director = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 13).inv()
        }
        14 -> {
          trailer = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 14).inv()
        }
        15 -> {
          episodes = nullableListOfAlsaRioEpisodeDtoAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 15).inv()
        }
        16 -> {
          seasons = nullableListOfAlsaRioSeasonDtoAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 16).inv()
        }
        17 -> {
          relatedContent = nullableListOfAlsaRioContentItemDtoAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 17).inv()
        }
        18 -> {
          subtitle_url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 18).inv()
        }
        19 -> {
          subtitles = nullableListOfAlsaRioSubtitleTrackDtoAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 19).inv()
        }
        20 -> {
          // The bit is cleared only after a non-null value is read, because a null has already
          // thrown.
          premiumLocked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "premiumLocked", "premium_locked", reader)
          mask0 = mask0 and (1 shl 20).inv()
        }
        21 -> {
          isFree = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFree",
              "is_free", reader)
          mask0 = mask0 and (1 shl 21).inv()
        }
        22 -> {
          offers = nullableListOfAlsaRioContentOfferDtoAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 22).inv()
        }
        23 -> {
          ppvOnly = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ppvOnly",
              "ppv_only", reader)
          mask0 = mask0 and (1 shl 23).inv()
        }
        24 -> {
          purchased = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("purchased",
              "purchased", reader)
          mask0 = mask0 and (1 shl 24).inv()
        }
        25 -> {
          // If a key appears twice, the later value overwrites the earlier one, and its bit is
          // simply cleared again.
          rentalExpiresAt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 25).inv()
        }
      }
    }
    // endObject checks that the whole object was consumed, leaving the reader positioned after it
    // for the caller.
    reader.endObject()
    // All fields with defaults (bits 2..25) were present: use the primary constructor.
    if (mask0 == 0xfc000003.toInt()) {
      // 0xfc000003 has bits 0, 1 and 26–31 set. The mask equals it only when every bit from 2 to
      // 25 was cleared, that is, when all 24 optional keys appeared. Example: all keys except
      // rental_expires_at leaves bit 25 set, giving 0xfe000003, which takes the other branch.
      return AlsaRioContentDetailsDto(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          title = title ?: throw Util.missingProperty("title", "title", reader),
          description = description,
          posterUrl = poster_url,
          imageUrl = image_url,
          backdropUrl = backdrop_url,
          duration = duration,
          year = year,
          rating = rating,
          genres = genres,
          contentType = content_type,
          streamUrl = stream_url,
          cast = cast,
          director = director,
          trailer = trailer,
          episodes = episodes,
          seasons = seasons,
          relatedContent = relatedContent,
          subtitleUrl = subtitle_url,
          subtitles = subtitles,
          premiumLocked = premiumLocked,
          isFree = isFree,
          offers = offers,
          ppvOnly = ppvOnly,
          purchased = purchased,
          rentalExpiresAt = rentalExpiresAt
      )
    } else {
      // Some defaults are needed: call the synthetic defaults constructor with the mask.
      val localConstructor: Constructor<AlsaRioContentDetailsDto> = this.constructorRef
          ?: AlsaRioContentDetailsDto::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Long::class.javaObjectType, Int::class.javaObjectType,
          Float::class.javaObjectType, List::class.java, String::class.java, String::class.java,
          List::class.java, String::class.java, String::class.java, List::class.java,
          List::class.java, List::class.java, String::class.java, List::class.java,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, List::class.java,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // Stores the looked-up constructor so later calls skip getDeclaredConstructor. The
          // parameter type list must match the DTO's primary constructor in order, followed by the
          // Int mask and the marker.
          this.constructorRef = it }
      // Arguments must follow the same order as the looked-up parameter types. mask0 tells the
      // constructor which parameters to replace with defaults, and the trailing null fills the
      // marker slot. Example: a body with only id and title leaves mask0 at -1, so every optional
      // property takes its declared default.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          title ?: throw Util.missingProperty("title", "title", reader),
          description,
          poster_url,
          image_url,
          backdrop_url,
          duration,
          year,
          rating,
          genres,
          content_type,
          stream_url,
          cast,
          director,
          trailer,
          episodes,
          seasons,
          relatedContent,
          subtitle_url,
          subtitles,
          premiumLocked,
          isFree,
          offers,
          ppvOnly,
          purchased,
          rentalExpiresAt,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Requires a non-null value; callers that may pass null need the nullSafe wrapper named in the
   * message.
   */
  override fun toJson(writer: JsonWriter, value_: AlsaRioContentDetailsDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes every property under its JSON key, in options order. Whether null-valued keys appear
    // in the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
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
    writer.name("duration")
    nullableLongAdapter.toJson(writer, value_.duration)
    writer.name("year")
    nullableIntAdapter.toJson(writer, value_.year)
    writer.name("rating")
    nullableFloatAdapter.toJson(writer, value_.rating)
    writer.name("genres")
    nullableListOfStringAdapter.toJson(writer, value_.genres)
    writer.name("content_type")
    nullableStringAdapter.toJson(writer, value_.contentType)
    writer.name("stream_url")
    nullableStringAdapter.toJson(writer, value_.streamUrl)
    writer.name("cast")
    nullableListOfAlsaRioCastMemberDtoAdapter.toJson(writer, value_.cast)
    writer.name("director")
    nullableStringAdapter.toJson(writer, value_.director)
    writer.name("trailer")
    nullableStringAdapter.toJson(writer, value_.trailer)
    writer.name("episodes")
    nullableListOfAlsaRioEpisodeDtoAdapter.toJson(writer, value_.episodes)
    writer.name("seasons")
    nullableListOfAlsaRioSeasonDtoAdapter.toJson(writer, value_.seasons)
    writer.name("relatedContent")
    nullableListOfAlsaRioContentItemDtoAdapter.toJson(writer, value_.relatedContent)
    writer.name("subtitle_url")
    nullableStringAdapter.toJson(writer, value_.subtitleUrl)
    writer.name("subtitles")
    nullableListOfAlsaRioSubtitleTrackDtoAdapter.toJson(writer, value_.subtitles)
    writer.name("premium_locked")
    // The four Boolean properties are non-null, so they are always written as true or false.
    booleanAdapter.toJson(writer, value_.premiumLocked)
    writer.name("is_free")
    booleanAdapter.toJson(writer, value_.isFree)
    writer.name("offers")
    nullableListOfAlsaRioContentOfferDtoAdapter.toJson(writer, value_.offers)
    writer.name("ppv_only")
    booleanAdapter.toJson(writer, value_.ppvOnly)
    writer.name("purchased")
    booleanAdapter.toJson(writer, value_.purchased)
    writer.name("rental_expires_at")
    nullableStringAdapter.toJson(writer, value_.rentalExpiresAt)
    writer.endObject()
  }
}
