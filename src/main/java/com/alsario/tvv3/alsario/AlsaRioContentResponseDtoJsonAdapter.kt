/*
 * Converts AlsaRioContentResponseDto to and from JSON with Moshi. fromJson reads keys in any order
 * and clears one mask bit for each key it sees. It uses the plain constructor only when all five
 * keys appeared; otherwise it passes the mask to Kotlin's default-argument constructor, which it
 * resolves by reflection once and caches in constructorRef. toJson writes all five properties.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AlsaRioContentResponseDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AlsaRioContentResponseDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("content", "total", "page",
      "limit", "has_more")

  /**
   * Decoding of the list elements is delegated to whatever adapter Moshi holds for
   * AlsaRioContentItemDto.
   */
  private val listOfAlsaRioContentItemDtoAdapter: JsonAdapter<List<AlsaRioContentItemDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AlsaRioContentItemDto::class.java),
      emptySet(), "content")

  /**
   * Shared by total, page and limit.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "total")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasMore")

  @Volatile
  private var constructorRef: Constructor<AlsaRioContentResponseDto>? = null

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("AlsaRioContentResponseDto").append(')') }

  override fun fromJson(reader: JsonReader): AlsaRioContentResponseDto {
    var content: List<AlsaRioContentItemDto>? = null
    var total: Int? = null
    var page: Int? = null
    var limit: Int? = null
    var hasMore: Boolean? = null
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An absent content key falls back to an empty list, but an explicit JSON null here
          // throws, because the property type is non-null.
          content = listOfAlsaRioContentItemDtoAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("content", "content", reader)
          mask = mask and (1).inv()
        }
        1 -> {
          total = nullableIntAdapter.fromJson(reader)
          mask = mask and (1 shl 1).inv()
        }
        2 -> {
          page = nullableIntAdapter.fromJson(reader)
          mask = mask and (1 shl 2).inv()
        }
        3 -> {
          limit = nullableIntAdapter.fromJson(reader)
          mask = mask and (1 shl 3).inv()
        }
        4 -> {
          hasMore = nullableBooleanAdapter.fromJson(reader)
          mask = mask and (1 shl 4).inv()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // When all five keys are seen the mask is 0xffffffe0, and content is non-null at this point
    // because a null value would have thrown above.
    if (mask == 0xffffffe0.toInt()) {
      return AlsaRioContentResponseDto(
          content = content!!,
          total = total,
          page = page,
          limit = limit,
          hasMore = hasMore,
      )
    }
    // The parameter list mirrors the five properties, followed by the mask int and the marker
    // type.
    val localConstructor: Constructor<AlsaRioContentResponseDto> = this.constructorRef ?:
        AlsaRioContentResponseDto::class.java.getDeclaredConstructor(List::class.java,
        Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
        Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
    // For example, a body with only content and has_more clears bits 0 and 4, giving mask
    // 0xffffffee, so total, page and limit default to null.
    return localConstructor.newInstance(
        content,
        total,
        page,
        limit,
        hasMore,
        mask,
        null
    )
  }

  /**
   * The writer's serializeNulls setting decides whether properties that are null appear in the
   * output.
   */
  override fun toJson(writer: JsonWriter, value: AlsaRioContentResponseDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content")
    listOfAlsaRioContentItemDtoAdapter.toJson(writer, value.content)
    writer.name("total")
    nullableIntAdapter.toJson(writer, value.total)
    writer.name("page")
    nullableIntAdapter.toJson(writer, value.page)
    writer.name("limit")
    nullableIntAdapter.toJson(writer, value.limit)
    writer.name("has_more")
    nullableBooleanAdapter.toJson(writer, value.hasMore)
    writer.endObject()
  }
}
