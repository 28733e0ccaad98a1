/*
 * Converts AlsaRioSectionRailDto to and from JSON, with required string members id and kind and
 * optional members title, genre and items. fromJson clears one mask bit for each optional key it
 * reads. It then uses the primary constructor when all three were present, or otherwise a cached
 * reflective constructor that fills in defaults for the rest. toJson always writes all five
 * members in declaration order.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AlsaRioSectionRailDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AlsaRioSectionRailDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "kind", "title", "genre",
      "items")

  /**
   * This adapter is shared by the required id and kind fields, while title and genre use the
   * nullable adapter so that a JSON null is kept.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val listOfAlsaRioContentItemDtoAdapter: JsonAdapter<List<AlsaRioContentItemDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AlsaRioContentItemDto::class.java),
      emptySet(), "items")

  /**
   * Filled lazily by the first object that lacks an optional key, and reused afterwards.
   */
  @Volatile
  private var constructorRef: Constructor<AlsaRioSectionRailDto>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("AlsaRioSectionRailDto").append(')') }

  override fun fromJson(reader: JsonReader): AlsaRioSectionRailDto {
    var id: String? = null
    var kind: String? = null
    var title: String? = null
    var genre: String? = null
    var items: List<AlsaRioContentItemDto>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // A null id or kind throws at once, but a missing one is only detected at construction,
        // after endObject.
        0 -> id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> kind = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kind", "kind",
            reader)
        2 -> {
          title = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          genre = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          // items may be absent but not null: an explicit null throws instead of falling back to
          // emptyList().
          items = this.listOfAlsaRioContentItemDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe3 is all ones with bits 2, 3 and 4 cleared, so it matches only when title, genre
    // and items were all read. Bits 0 and 1, for id and kind, are never cleared. For example, a
    // rail without "genre" leaves the mask at 0xffffffeb and takes the reflective path.
    if (mask0 == 0xffffffe3.toInt()) {
      return AlsaRioSectionRailDto(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          kind = kind ?: throw Util.missingProperty("kind", "kind", reader),
          title = title,
          genre = genre,
          items = items as List<AlsaRioContentItemDto>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      var localConstructor = this.constructorRef
      if (localConstructor == null) {
        localConstructor =
            AlsaRioSectionRailDto::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java, List::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // id and kind are checked here as well, because the defaults constructor is only told to
      // default the masked optional parameters.
      return localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        kind ?: throw Util.missingProperty("kind", "kind", reader),
        title,
        genre,
        items,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: AlsaRioSectionRailDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.stringAdapter.toJson(writer, value.id)
    writer.name("kind")
    this.stringAdapter.toJson(writer, value.kind)
    writer.name("title")
    this.nullableStringAdapter.toJson(writer, value.title)
    writer.name("genre")
    this.nullableStringAdapter.toJson(writer, value.genre)
    writer.name("items")
    this.listOfAlsaRioContentItemDtoAdapter.toJson(writer, value.items)
    writer.endObject()
  }
}
