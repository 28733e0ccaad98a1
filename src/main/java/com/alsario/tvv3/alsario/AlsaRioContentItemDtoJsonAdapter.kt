/*
 * Turns one JSON object into a AlsaRioContentItemDto and writes one back out, using snake_case keys
 * such as "poster_url" for the Kotlin properties. fromJson matches each key against a fixed name
 * table and reads the value with one of the per-type adapters held in fields. As it reads, it
 * clears a bit in one of two int masks for every defaulted property that was present. The masks
 * then pick the build path. If every defaulted property was present, it calls the plain
 * constructor. Otherwise it reflectively calls the constructor that takes defaults and the masks,
 * and caches that constructor. toJson writes every property in the same fixed order.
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
 * Needs a Moshi instance only to look up the nested adapters once, at construction, so that each
 * fromJson and toJson call reuses them.
 */
class AlsaRioContentItemDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AlsaRioContentItemDto>() {
  /**
   * Position in this table is the index selectName returns, and fromJson's when branches and mask
   * bits are keyed to it. Inserting or reordering a name shifts every later branch and bit, so the
   * table, the branches and the constructor order must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "category_id", "category",
      "title", "description", "poster_url", "image_url", "logo_url", "backdrop_url", "stream_url",
      "tmdb_id", "year", "rating", "genres", "content_type", "delivery_format", "channel_number",
      "channel_category", "epg_source_id", "epg_channel_id", "epg_offset_minutes", "catchup_days",
      "is_live", "drm_type", "license_server_url", "drm_headers", "drm_keys", "origin",
      "user_agent", "referer", "custom_headers", "created_at", "subtitle_url", "subtitles",
      "is_offline", "offline_message", "offline_until", "is_radio", "format", "embed",
      "premium_locked", "is_free", "offers", "ppv_only", "purchased", "rental_expires_at")

  /**
   * The third argument is only the property name Moshi reports if it cannot build the adapter. One
   * adapter per Java type is then shared by every property of that type.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
      "id")

  /**
   * javaObjectType asks for the boxed java.lang.Long adapter, which can return null. The primitive
   * form in longAdapter cannot. This one instance serves categoryId, tmdbId and epgSourceId.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "categoryId")

  private val nullableAlsaRioCategoryDtoAdapter: JsonAdapter<AlsaRioCategoryDto?> =
      moshi.adapter<AlsaRioCategoryDto?>(AlsaRioCategoryDto::class.java, emptySet(), "category")

  /**
   * Non-null String adapter, used only for title. A JSON null read through it is rejected in
   * fromJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "title")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "description")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "year")

  private val nullableFloatAdapter: JsonAdapter<Float?> =
      moshi.adapter<Float?>(Float::class.javaObjectType, emptySet(), "rating")

  /**
   * Types.newParameterizedType builds the List<String> type at runtime, because a Kotlin class
   * literal cannot carry type arguments.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "genres")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isLive")

  private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter<Map<String, String>?>(Types.newParameterizedType(Map::class.java,
        String::class.java, String::class.java), emptySet(), "drmHeaders")

  /**
   * Element adapters for subtitle tracks and, below, for offers come from the same Moshi instance,
   * so their JSON shape is set by those DTOs' own adapters.
   */
  private val nullableListOfAlsaRioSubtitleTrackDtoAdapter: JsonAdapter<List<AlsaRioSubtitleTrackDto>?>
      = moshi.adapter<List<AlsaRioSubtitleTrackDto>?>(Types.newParameterizedType(List::class.java,
      AlsaRioSubtitleTrackDto::class.java), emptySet(), "subtitles")

  /**
   * Primitive Boolean adapter for the flags the DTO declares non-null: isOffline, isRadio, embed,
   * premiumLocked, isFree, ppvOnly and purchased. isLive uses the nullable one instead.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "isOffline")

  private val nullableListOfAlsaRioContentOfferDtoAdapter:
      JsonAdapter<List<AlsaRioContentOfferDto>?> = moshi.adapter<List<AlsaRioContentOfferDto>?>(
      Types.newParameterizedType(List::class.java, AlsaRioContentOfferDto::class.java), emptySet(),
      "offers")

  /**
   * Caches the defaults-taking constructor after its first lookup. Volatile lets another thread
   * see the stored reference. Two first calls racing may each look it up, which costs only a
   * repeated lookup.
   */
  @Volatile
  private var constructorRef: Constructor<AlsaRioContentItemDto>? = null

  /**
   * The capacity 42 only presizes the builder. The string is the same either way.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("AlsaRioContentItemDto").append(')') }

  /**
   * Reads the whole object before building anything, so JSON key order does not matter. A repeated
   * key keeps its last value. Missing id or title throws missingProperty. An explicit null for id,
   * title or any non-null Boolean throws unexpectedNull.
   */
  override fun fromJson(reader: JsonReader): AlsaRioContentItemDto {
    // All 32 bits of mask0 cover constructor parameters 0 to 31. mask1 covers parameters 32 to 45
    // in its low 14 bits. A bit left at 1 means the constructor should use that parameter's
    // default. A bit cleared to 0 means the value read from JSON is used.
    var mask0 = -1
    var mask1 = -1
    reader.beginObject()
    var id: Long? = null
    var categoryId: Long? = null
    var category: AlsaRioCategoryDto? = null
    var title: String? = null
    var description: String? = null
    var posterUrl: String? = null
    var imageUrl: String? = null
    var logoUrl: String? = null
    var backdropUrl: String? = null
    var streamUrl: String? = null
    var tmdbId: Long? = null
    var year: Int? = null
    var rating: Float? = null
    var genres: List<String>? = null
    var contentType: String? = null
    var deliveryFormat: String? = null
    var channelNumber: Int? = null
    var channelCategory: String? = null
    var epgSourceId: Long? = null
    var epgChannelId: String? = null
    var epgOffsetMinutes: Int? = null
    var catchupDays: Int? = null
    var isLive: Boolean? = null
    var drmType: String? = null
    var licenseServerUrl: String? = null
    var drmHeaders: Map<String, String>? = null
    var drmKeys: String? = null
    var origin: String? = null
    var userAgent: String? = null
    var referer: String? = null
    var customHeaders: String? = null
    var createdAt: String? = null
    var subtitleUrl: String? = null
    var subtitles: List<AlsaRioSubtitleTrackDto>? = null
    // false only stands in so that a non-null Boolean can be passed to the primitive boolean
    // parameter on the reflective path. While the mask bit stays set, the constructor ignores it
    // and applies the declared default.
    var isOffline: Boolean? = false
    var offlineMessage: String? = null
    var offlineUntil: String? = null
    var isRadio: Boolean? = false
    var format: String? = null
    var embed: Boolean? = false
    var premiumLocked: Boolean? = false
    var isFree: Boolean? = false
    var offers: List<AlsaRioContentOfferDto>? = null
    var ppvOnly: Boolean? = false
    var purchased: Boolean? = false
    var rentalExpiresAt: String? = null
    // Loops until the object's closing brace. Each pass consumes exactly one name and its value,
    // so the reader stays aligned even for skipped keys.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // id has no default and never touches a mask. That is why bit 0 of mask0 stays 1 and shows
        // up in the 0x9 test below.
        0 -> {
            // id is non-null
            id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
            // categoryId is nullable
            categoryId = nullableLongAdapter.fromJson(reader)
            // The bit is cleared even when the JSON value is null, so an explicit null replaces
            // categoryId's default, while an absent key keeps it. Bit 1 matches table index 1.
            mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
            // category is nullable
            category = nullableAlsaRioCategoryDtoAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 2).inv()
        }
        // title, at index 3, also has no default. Bit 3 stays set like bit 0, which gives mask0
        // its expected value 0b1001 = 0x9.
        3 -> {
            // title is non-null
            title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
                reader)
        }
        4 -> {
            // description is nullable
            description = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
            // posterUrl is nullable
            posterUrl = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
            // imageUrl is nullable
            imageUrl = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
            // logoUrl is nullable
            logoUrl = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
            // backdropUrl is nullable
            backdropUrl = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
            // streamUrl is nullable
            streamUrl = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
            // tmdbId is nullable
            tmdbId = nullableLongAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 10).inv()
        }
        11 -> {
            // year is nullable
            year = nullableIntAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 11).inv()
        }
        12 -> {
            // rating is nullable
            rating = nullableFloatAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 12).inv()
        }
        13 -> {
            // genres is nullable
            genres = nullableListOfStringAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 13).inv()
        }
        14 -> {
            // contentType is nullable
            contentType = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 14).inv()
        }
        15 -> {
            // deliveryFormat is nullable
            deliveryFormat = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 15).inv()
        }
        16 -> {
            // channelNumber is nullable
            channelNumber = nullableIntAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 16).inv()
        }
        17 -> {
            // channelCategory is nullable
            channelCategory = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 17).inv()
        }
        18 -> {
            // epgSourceId is nullable
            epgSourceId = nullableLongAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 18).inv()
        }
        19 -> {
            // epgChannelId is nullable
            epgChannelId = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 19).inv()
        }
        20 -> {
            // epgOffsetMinutes is nullable
            epgOffsetMinutes = nullableIntAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 20).inv()
        }
        21 -> {
            // catchupDays is nullable
            catchupDays = nullableIntAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 21).inv()
        }
        22 -> {
            // isLive is nullable
            isLive = nullableBooleanAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 22).inv()
        }
        23 -> {
            // drmType is nullable
            drmType = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 23).inv()
        }
        24 -> {
            // licenseServerUrl is nullable
            licenseServerUrl = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 24).inv()
        }
        25 -> {
            // drmHeaders is nullable
            drmHeaders = nullableMapOfStringStringAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 25).inv()
        }
        26 -> {
            // drmKeys is nullable
            drmKeys = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 26).inv()
        }
        27 -> {
            // origin is nullable
            origin = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 27).inv()
        }
        28 -> {
            // userAgent is nullable
            userAgent = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 28).inv()
        }
        29 -> {
            // referer is nullable
            referer = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 29).inv()
        }
        30 -> {
            // customHeaders is nullable
            customHeaders = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 30).inv()
        }
        // Index 31 is the highest bit of mask0. 1 shl 31 is Int.MIN_VALUE, and clearing it makes
        // mask0 non-negative.
        31 -> {
            // createdAt is nullable
            createdAt = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 31).inv()
        }
        // From index 32 on, bits go into mask1 at position index - 32. subtitle_url at 32 uses bit
        // 0 (0x1), and rental_expires_at at 45 uses bit 13 (0x2000).
        32 -> {
            // subtitleUrl is nullable
            subtitleUrl = nullableStringAdapter.fromJson(reader)
            mask1 = mask1 and 0x1.inv()
        }
        33 -> {
            // subtitles is nullable
            subtitles = nullableListOfAlsaRioSubtitleTrackDtoAdapter.fromJson(reader)
            mask1 = mask1 and 0x2.inv()
        }
        // Present with null throws. Absent leaves bit 2 of mask1 set so the declared default
        // applies. Only a real true or false clears the bit.
        34 -> {
            // isOffline is non-null
            isOffline = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isOffline",
                "is_offline", reader)
            mask1 = mask1 and 0x4.inv()
        }
        35 -> {
            // offlineMessage is nullable
            offlineMessage = nullableStringAdapter.fromJson(reader)
            mask1 = mask1 and 0x8.inv()
        }
        36 -> {
            // offlineUntil is nullable
            offlineUntil = nullableStringAdapter.fromJson(reader)
            mask1 = mask1 and 0x10.inv()
        }
        37 -> {
            // isRadio is non-null
            isRadio = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isRadio",
                "is_radio", reader)
            mask1 = mask1 and 0x20.inv()
        }
        38 -> {
            // format is nullable
            format = nullableStringAdapter.fromJson(reader)
            mask1 = mask1 and 0x40.inv()
        }
        39 -> {
            // embed is non-null
            embed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("embed",
                "embed", reader)
            mask1 = mask1 and 0x80.inv()
        }
        40 -> {
            // premiumLocked is non-null
            premiumLocked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("premiumLocked",
                "premium_locked", reader)
            mask1 = mask1 and 0x100.inv()
        }
        41 -> {
            // isFree is non-null
            isFree = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFree",
                "is_free", reader)
            mask1 = mask1 and 0x200.inv()
        }
        // offers at index 42 clears bit 42 - 32 = 10, that is 0x400.
        42 -> {
            // offers is nullable
            offers = nullableListOfAlsaRioContentOfferDtoAdapter.fromJson(reader)
            mask1 = mask1 and 0x400.inv()
        }
        43 -> {
            // ppvOnly is non-null
            ppvOnly = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ppvOnly",
                "ppv_only", reader)
            mask1 = mask1 and 0x800.inv()
        }
        44 -> {
            // purchased is non-null
            purchased = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("purchased",
                "purchased", reader)
            mask1 = mask1 and 0x1000.inv()
        }
        45 -> {
            // rentalExpiresAt is nullable
            rentalExpiresAt = nullableStringAdapter.fromJson(reader)
            mask1 = mask1 and 0x2000.inv()
        }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            // selectName returned -1 without consuming the name, so both the name and its whole
            // value, including nested objects or arrays, must be skipped to move to the next key.
            reader.skipValue()
        }
      }
    }
    // endObject throws if the reader is not at the object's end, so trailing members cannot be
    // silently left unread.
    reader.endObject()
    // Exact equality means every defaulted property was present. mask0 = 0x9 leaves only the two
    // required bits, and mask1 = 0xffffc000 clears all 14 used bits while the 18 unused high bits
    // stay 1. For example, omitting "year" leaves bit 11 set, so mask0 = 0x809 and the reflective
    // path is taken.
    if (mask0 == 0x9 && mask1 == 0xffffc000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AlsaRioContentItemDto(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          categoryId = categoryId,
          category = category,
          title = title ?: throw Util.missingProperty("title", "title", reader),
          description = description,
          posterUrl = posterUrl,
          imageUrl = imageUrl,
          logoUrl = logoUrl,
          backdropUrl = backdropUrl,
          streamUrl = streamUrl,
          tmdbId = tmdbId,
          year = year,
          rating = rating,
          genres = genres,
          contentType = contentType,
          deliveryFormat = deliveryFormat,
          channelNumber = channelNumber,
          channelCategory = channelCategory,
          epgSourceId = epgSourceId,
          epgChannelId = epgChannelId,
          epgOffsetMinutes = epgOffsetMinutes,
          catchupDays = catchupDays,
          isLive = isLive,
          drmType = drmType,
          licenseServerUrl = licenseServerUrl,
          drmHeaders = drmHeaders,
          drmKeys = drmKeys,
          origin = origin,
          userAgent = userAgent,
          referer = referer,
          customHeaders = customHeaders,
          createdAt = createdAt,
          subtitleUrl = subtitleUrl,
          subtitles = subtitles,
          isOffline = isOffline!!,
          offlineMessage = offlineMessage,
          offlineUntil = offlineUntil,
          isRadio = isRadio!!,
          format = format,
          embed = embed!!,
          premiumLocked = premiumLocked!!,
          isFree = isFree!!,
          offers = offers,
          ppvOnly = ppvOnly!!,
          purchased = purchased!!,
          rentalExpiresAt = rentalExpiresAt
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<AlsaRioContentItemDto> = this.constructorRef ?:
          AlsaRioContentItemDto::class.java.getDeclaredConstructor(Long::class.java,
              Long::class.javaObjectType, AlsaRioCategoryDto::class.java, String::class.java,
              String::class.javaObjectType, String::class.javaObjectType,
              String::class.javaObjectType, String::class.javaObjectType,
              String::class.javaObjectType, String::class.javaObjectType,
              Long::class.javaObjectType, Int::class.javaObjectType, Float::class.javaObjectType,
              List::class.java, String::class.javaObjectType, String::class.javaObjectType,
              Int::class.javaObjectType, String::class.javaObjectType, Long::class.javaObjectType,
              String::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
              Boolean::class.javaObjectType, String::class.javaObjectType,
              String::class.javaObjectType, Map::class.java, String::class.javaObjectType,
              String::class.javaObjectType, String::class.javaObjectType,
              String::class.javaObjectType, String::class.javaObjectType,
              String::class.javaObjectType, String::class.javaObjectType, List::class.java,
              Boolean::class.javaPrimitiveType, String::class.javaObjectType,
              String::class.javaObjectType, Boolean::class.javaPrimitiveType,
              String::class.javaObjectType, Boolean::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, List::class.java,
              Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
              String::class.javaObjectType, Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
            // Stores the lookup only when the cache was empty, because the elvis operator skips
            // this block when constructorRef is already set.
            this@AlsaRioContentItemDtoJsonAdapter.constructorRef = this
          }
      // Arguments go in declared constructor order, then the two masks, then null for the marker
      // parameter. Boxed values are unboxed into primitive parameters, so a null there would fail.
      // The false placeholders above prevent that. Missing id or title still throws before the
      // instance is built.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          categoryId,
          category,
          title ?: throw Util.missingProperty("title", "title", reader),
          description,
          posterUrl,
          imageUrl,
          logoUrl,
          backdropUrl,
          streamUrl,
          tmdbId,
          year,
          rating,
          genres,
          contentType,
          deliveryFormat,
          channelNumber,
          channelCategory,
          epgSourceId,
          epgChannelId,
          epgOffsetMinutes,
          catchupDays,
          isLive,
          drmType,
          licenseServerUrl,
          drmHeaders,
          drmKeys,
          origin,
          userAgent,
          referer,
          customHeaders,
          createdAt,
          subtitleUrl,
          subtitles,
          isOffline,
          offlineMessage,
          offlineUntil,
          isRadio,
          format,
          embed,
          premiumLocked,
          isFree,
          offers,
          ppvOnly,
          purchased,
          rentalExpiresAt,
          mask0,
          mask1,
          null
      )
    }
  }

  /**
   * Writes one object with all 46 keys in table order, on every call. How null properties are
   * written, as null or by dropping the key, depends on the writer's serializeNulls setting, not
   * on this adapter.
   */
  override fun toJson(writer: JsonWriter, value_: AlsaRioContentItemDto?) {
    // Null is rejected rather than written as JSON null. Callers that need null output must wrap
    // the adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each name call must be followed by exactly one value write. Every pair below keeps that
    // order, or the writer would throw on the next name.
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("category_id")
    nullableLongAdapter.toJson(writer, value_.categoryId)
    writer.name("category")
    nullableAlsaRioCategoryDtoAdapter.toJson(writer, value_.category)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("poster_url")
    nullableStringAdapter.toJson(writer, value_.posterUrl)
    writer.name("image_url")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.name("logo_url")
    nullableStringAdapter.toJson(writer, value_.logoUrl)
    writer.name("backdrop_url")
    nullableStringAdapter.toJson(writer, value_.backdropUrl)
    writer.name("stream_url")
    nullableStringAdapter.toJson(writer, value_.streamUrl)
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
    writer.name("delivery_format")
    nullableStringAdapter.toJson(writer, value_.deliveryFormat)
    writer.name("channel_number")
    nullableIntAdapter.toJson(writer, value_.channelNumber)
    writer.name("channel_category")
    nullableStringAdapter.toJson(writer, value_.channelCategory)
    writer.name("epg_source_id")
    nullableLongAdapter.toJson(writer, value_.epgSourceId)
    writer.name("epg_channel_id")
    nullableStringAdapter.toJson(writer, value_.epgChannelId)
    writer.name("epg_offset_minutes")
    nullableIntAdapter.toJson(writer, value_.epgOffsetMinutes)
    writer.name("catchup_days")
    nullableIntAdapter.toJson(writer, value_.catchupDays)
    writer.name("is_live")
    nullableBooleanAdapter.toJson(writer, value_.isLive)
    writer.name("drm_type")
    nullableStringAdapter.toJson(writer, value_.drmType)
    writer.name("license_server_url")
    nullableStringAdapter.toJson(writer, value_.licenseServerUrl)
    writer.name("drm_headers")
    nullableMapOfStringStringAdapter.toJson(writer, value_.drmHeaders)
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
    writer.name("created_at")
    nullableStringAdapter.toJson(writer, value_.createdAt)
    writer.name("subtitle_url")
    nullableStringAdapter.toJson(writer, value_.subtitleUrl)
    writer.name("subtitles")
    nullableListOfAlsaRioSubtitleTrackDtoAdapter.toJson(writer, value_.subtitles)
    writer.name("is_offline")
    // Written through the primitive adapter, so a Boolean that defaulted during reading is written
    // out explicitly. Reading that JSON back then takes the direct-constructor path for this
    // property.
    booleanAdapter.toJson(writer, value_.isOffline)
    writer.name("offline_message")
    nullableStringAdapter.toJson(writer, value_.offlineMessage)
    writer.name("offline_until")
    nullableStringAdapter.toJson(writer, value_.offlineUntil)
    writer.name("is_radio")
    booleanAdapter.toJson(writer, value_.isRadio)
    writer.name("format")
    nullableStringAdapter.toJson(writer, value_.format)
    writer.name("embed")
    booleanAdapter.toJson(writer, value_.embed)
    writer.name("premium_locked")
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
    // Closes the object opened above. The writer rejects the close if a name was written without
    // its value.
    writer.endObject()
  }
}
